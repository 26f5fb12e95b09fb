/*
 * Cancel handler for the test exit prompt; it uses neither the dialog nor the button index and
 * only reports the cancel to the game.
 */
package com.lanlaria.mixsdk.test;

import android.content.DialogInterface;

import com.lanlaria.mixsdk.ProxySDK;

/**
 * 退出确认框的取消按钮：回调112
 */
final class ExitCancelListener implements DialogInterface.OnClickListener {
    final TestSDK sdk;

    ExitCancelListener(TestSDK sdk) {
        this.sdk = sdk;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ProxySDK.getInstance().onCallBack(112, "取消退出");
    }
}
