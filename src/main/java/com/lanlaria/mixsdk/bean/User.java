/*
 * Account returned by a successful login. MixUtil.parseUser fills it, always with a non-empty
 * open_id, while userId and userName may be empty.
 */
package com.lanlaria.mixsdk.bean;

/**
 * 平台账号信息
 */
public class User {
    private String userId;
    private String userName;
    private String open_id;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getOpen_id() {
        return open_id;
    }

    public void setOpen_id(String open_id) {
        this.open_id = open_id;
    }

    @Override
    public String toString() {
        // Prints all three fields, so a null field shows as the text null.
        return "User{userId=" + userId + ", userName=" + userName + ", open_id=" + open_id + "}";
    }
}
