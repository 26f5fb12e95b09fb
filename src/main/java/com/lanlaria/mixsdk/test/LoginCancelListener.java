/*
 * Cancel handler for the test login prompt; it ignores the dialog and button index and only tells
 * the game that login was cancelled.
 */
package com.lanlaria.mixsdk.test;

import android.content.DialogInterface;

import com.lanlaria.mixsdk.ProxySDK;

/**
 * 登录框的取消按钮：回调104
 */
final class LoginCancelListener implements DialogInterface.OnClickListener {
    final TestSDK sdk;

    LoginCancelListener(TestSDK sdk) {
        this.sdk = sdk;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ProxySDK.getInstance().onCallBack(104, "取消登录");
    }
}
