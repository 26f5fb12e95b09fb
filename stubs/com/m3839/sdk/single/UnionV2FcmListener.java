package com.m3839.sdk.single;

/**
 * Stand-in for the HaoYou sign-in SDK (not served by any registry): the sign-in result.
 */
public interface UnionV2FcmListener {

    void onFailed(int errorCode, String message);

    void onSucceed(UnionFcmUser user);
}
