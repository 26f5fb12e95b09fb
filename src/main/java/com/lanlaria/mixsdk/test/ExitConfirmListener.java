/*
 * Confirm handler for the test exit prompt; it ignores the dialog and button index and sends the
 * same exit code the refusal tip uses.
 */
package com.lanlaria.mixsdk.test;

import android.content.DialogInterface;

import com.lanlaria.mixsdk.ProxySDK;

/**
 * 退出确认框的确定按钮：回调111
 */
final class ExitConfirmListener implements DialogInterface.OnClickListener {
    final TestSDK sdk;

    ExitConfirmListener(TestSDK sdk) {
        this.sdk = sdk;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ProxySDK.getInstance().onCallBack(111, "退出游戏");
    }
}
