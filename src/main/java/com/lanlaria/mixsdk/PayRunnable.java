/*
 * Holds one payment request and, when run, hands the PayParams unchanged to the pay plugin, so
 * that ProxyPay can post the call to the main thread.
 */
package com.lanlaria.mixsdk;

import com.lanlaria.mixsdk.bean.PayParams;

class PayRunnable implements Runnable {
    final ProxyPay proxyPay;
    final PayParams params;

    PayRunnable(ProxyPay pay, PayParams params) {
        this.proxyPay = pay;
        this.params = params;
    }

    @Override
    public void run() {
        // Runs on the main thread. payPlugin was checked non-null before this was posted.
        proxyPay.payPlugin.pay(params);
    }
}
