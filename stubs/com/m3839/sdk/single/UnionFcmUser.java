package com.m3839.sdk.single;

/**
 * Stand-in for the HaoYou sign-in SDK (not served by any registry): the signed-in user.
 */
public class UnionFcmUser {
    private final String userId;
    private final String nick;

    UnionFcmUser(String userId, String nick) {
        this.userId = userId;
        this.nick = nick;
    }

    public String getUserId() {
        return userId;
    }

    public String getNick() {
        return nick;
    }
}
