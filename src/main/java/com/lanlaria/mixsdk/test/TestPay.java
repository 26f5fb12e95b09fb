/*
 * Payment entry that forwards each pay call to the TestSDK singleton, together with the Activity
 * captured at construction.
 */
package com.lanlaria.mixsdk.test;

import android.app.Activity;

import com.lanlaria.mixsdk.bean.PayParams;
import com.lanlaria.mixsdk.listener.IPay;

/**
 * SDK-Test实现的支付接口
 *
 */
public class TestPay implements IPay{
    private Activity context;

    public TestPay(Activity context){
        this.context = context;
    }

    @Override
    public void pay(PayParams params) {
        TestSDK.getInstance().pay(context,params);
    }
}
