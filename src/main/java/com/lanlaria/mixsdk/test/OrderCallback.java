/*
 * Handles the HTTP response to the test order posted by TestSDK.pay. On code 0 it reads
 * data.orderSn from the JSON body and runs an OrderRequestHolder on the main thread. A parse error
 * or a non-zero code reports callback 121 instead.
 */
package com.lanlaria.mixsdk.test;

import android.app.Activity;
import android.os.Looper;
import android.util.Log;

import com.lanlaria.mixsdk.ProxySDK;
import com.lanlaria.mixsdk.http.HttpCallBack;

import org.json.JSONObject;

final class OrderCallback implements HttpCallBack{
    final TestSDK sdk;
    final Activity activity;

    OrderCallback(TestSDK sdk, Activity activity) {
        this.sdk = sdk;
        this.activity = activity;
    }

    @Override
    public final void callBack(int code, String result) throws Exception {
        if (code == 0) {
            try {
                JSONObject json = new JSONObject(result);
                JSONObject jsondata = json.optJSONObject("data");

                // If data is missing, optJSONObject returns null and this line throws; the catch
                // turns that into code 121 with null.
                String orderid = jsondata.getString("orderSn");
                Log.e("tag", "orderId=" + orderid);
                Log.e("tag", "content=" + result);

                // Records whether the response arrived on the main looper; the flag is passed to
                // the holder.
                boolean isMainThread = Looper.myLooper() == Looper.getMainLooper();

                ProxySDK.getInstance().runOnMainThread(new OrderRequestHolder(sdk, isMainThread, activity, orderid));
            } catch (Exception e) {
                ProxySDK.getInstance().onCallBack(121, null);
            }
        } else {
            // A non-zero code reports 121 with an empty string, while the parse-failure path
            // passes null.
            ProxySDK.getInstance().onCallBack(121, "");
        }
    }
}
