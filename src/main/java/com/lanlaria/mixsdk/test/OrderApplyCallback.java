/*
 * Reports the server's answer to a test payment to the game. The raw reply is logged first, and a
 * failure message carries the code, so code -1 gives 支付失败[-1].
 */
package com.lanlaria.mixsdk.test;

import android.app.Activity;

import com.lanlaria.mixsdk.ProxySDK;
import com.lanlaria.mixsdk.http.HttpCallBack;

/**
 * TestApply's answer: code 0 reports 120 (paid), anything else 121.
 */
final class OrderApplyCallback implements HttpCallBack {
    final TestSDK sdk;
    final Activity activity;

    OrderApplyCallback(TestSDK sdk, Activity activity) {
        this.sdk = sdk;
        this.activity = activity;
    }

    @Override
    public final void callBack(int code, String result) throws Exception {
        sdk.Log("支付结果： " + result);
        // Only 0 counts as paid; -1 from a failed request counts as failure.
        if (code == 0) {
            ProxySDK.getInstance().onCallBack(120, "支付成功");
        } else {
            ProxySDK.getInstance().onCallBack(121, "支付失败[" + code + "]");
        }
    }
}
