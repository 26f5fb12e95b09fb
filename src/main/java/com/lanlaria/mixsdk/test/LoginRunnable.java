/*
 * Runnable that starts a test login for one name and also serves as that login's account callback,
 * turning the outcome into a game result code.
 */
package com.lanlaria.mixsdk.test;

import android.app.Activity;

import com.lanlaria.mixsdk.BaseProxySDK;
import com.lanlaria.mixsdk.ProxySDK;

/**
 * Logs the entered test name in on the platform: 102 with the user, or 105.
 */
final class LoginRunnable implements Runnable, BaseProxySDK.OnAccountCallBack {
    final TestSDK sdk;
    final String username;
    final Activity activity;

    LoginRunnable(TestSDK sdk, String username, Activity activity) {
        this.sdk = sdk;
        this.username = username;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Passes itself, so the login's outcome comes back to onSuccess or onFailure below.
        TestSDK.requestLogin(sdk, username, this);
    }

    @Override
    public void onSuccess() {
        // Sends the user object itself as the message.
        ProxySDK.getInstance().onCallBack(102, sdk.getUser());
    }

    @Override
    public void onFailure() {
        sdk.Log("登录失败");
        ProxySDK.getInstance().onCallBack(105, null);
    }
}
