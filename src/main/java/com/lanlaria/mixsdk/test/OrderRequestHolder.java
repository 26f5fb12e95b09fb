/*
 * Runnable that shows the test payment prompt for one order; its fields let the pay button's
 * listener reach the order.
 */
package com.lanlaria.mixsdk.test;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Shows the test payment dialog for an order; its pay button sends the order to TestApply.
 */
final class OrderRequestHolder implements Runnable {
    final TestSDK sdk;
    final boolean isMainThread;
    final Activity activity;
    final String orderNo;

    OrderRequestHolder(TestSDK sdk, boolean isMainThread, Activity activity, String orderNo) {
        this.sdk = sdk;
        this.isMainThread = isMainThread;
        this.activity = activity;
        this.orderNo = orderNo;
    }

    @Override
    public final void run() {
        // Must run on the UI thread. The cancel button has no listener, so cancelling sends no
        // result to the game.
        new AlertDialog.Builder(activity).setTitle("测试支付")
                .setMessage("订单号：" + orderNo)
                .setPositiveButton("支付", new OrderRequestClickListener(this))
                .setNegativeButton("取消", null).show();
    }
}
