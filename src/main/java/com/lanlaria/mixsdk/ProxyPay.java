/*
 * A single shared instance looks up the "ipay" plugin once in initPlugin and then hands each
 * payment to the main thread as a PayRunnable. Until initPlugin finds a plugin, pay only logs and
 * returns.
 */
package com.lanlaria.mixsdk;

import android.util.Log;

import com.lanlaria.mixsdk.bean.PayParams;
import com.lanlaria.mixsdk.constant.PluginManager;
import com.lanlaria.mixsdk.listener.IPay;

/**
 * 支付SDK
 *
 */
public class ProxyPay {
    IPay payPlugin;

    private static Object lock = new Object();

    private static ProxyPay instance = null;

    /**
     * Created lazily and checked again inside the lock, so concurrent first calls build a single
     * instance.
     */
    public static ProxyPay getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ProxyPay();
                }
            }
        }
        return instance;
    }

    public void initPlugin() {
        payPlugin = (IPay) PluginManager.getInstance().getPlugin("ipay");
        if (payPlugin == null)
            Log.e("mixsdk", "初始化支付组件完成,未接入渠道!");
    }

    public void pay(PayParams params) {
        if (payPlugin == null) {
            Log.e("mixsdk", "未接入渠道!");
            return;
        }
        // The payment runs later on the main thread; pay returns without waiting for it.
        ProxySDK.getInstance().runOnMainThread(new PayRunnable(this, params));
    }
}
