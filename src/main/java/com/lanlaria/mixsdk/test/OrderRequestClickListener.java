/*
 * Dialog button handler that submits the test order-apply request, using the SDK, activity and
 * order number stored in its OrderRequestHolder.
 */
package com.lanlaria.mixsdk.test;

import android.content.DialogInterface;

final class OrderRequestClickListener implements DialogInterface.OnClickListener {
    final OrderRequestHolder params;

    OrderRequestClickListener(OrderRequestHolder params) {
        this.params = params;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        TestSDK.requestOrderApply(params.sdk, params.activity, params.orderNo);
    }
}
