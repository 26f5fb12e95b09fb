/*
 * Implements the test platform on BaseProxySDK as a lazily created singleton. initSDK registers
 * TestActivityListener, and agreeing to the protocol sets isInited and reports 100. pay builds a
 * sorted parameter map from PayParams, signs it with the configured app key and posts it.
 * OrderCallback then parses the returned order number. From the OrderRequestHolder step,
 * OrderRequestClickListener calls requestOrderApply, which posts a second signed request for that
 * order. requestLogin passes a test user name to getGameUser to resolve the game account.
 */
package com.lanlaria.mixsdk.test;

import android.app.Activity;
import android.widget.Toast;

import com.lanlaria.mixsdk.BaseProxySDK;
import com.lanlaria.mixsdk.ProxySDK;
import com.lanlaria.mixsdk.util.ParamComparator;
import com.lanlaria.mixsdk.http.HttpClient;
import com.lanlaria.mixsdk.bean.PayParams;
import com.lanlaria.mixsdk.constant.MixUtil;
import com.lanlaria.mixsdk.listener.IActivityListener;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * SDK-Test接口封装实现，单例模式
 */
public final class TestSDK extends BaseProxySDK {

    private static TestSDK instance = null;
    private static Object lock = new Object();

    /**
     * Built with this instance so that the listener's onCreate can call showProtocolDialog on it.
     */
    private IActivityListener activityCallback = new TestActivityListener(this);

    /**
     * 单例模式获取实例
     * @return 单例对象
     */
    public static TestSDK getInstance() {
        // Double-checked creation: the inner check stops a thread that waited on lock from
        // building a second instance.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new TestSDK();
                }
            }
        }
        return instance;
    }

    private TestSDK() {
    }

    /**
     * 显示游戏中心
     * @param activity 要显示的当前Activity
     */
    public static void showGameCenter(Activity activity) {
        Toast.makeText(activity, "调用游戏中心成功", Toast.LENGTH_SHORT).show();
    }

    /**
     * 提交测试订单申请
     * @param sdk SDK实例
     * @param activity 当前Activity
     * @param orderNo 订单号
     */
    static void requestOrderApply(TestSDK sdk, Activity activity, String orderNo) {
        // ParamComparator fixes the TreeMap key order that MixUtil.getStr and getSign walk, so the
        // same parameters yield the same string and sign.
        Map<String,String> str = new TreeMap<String, String>(new ParamComparator());
        str.put("orderno", orderNo);

        String appId = sdk.configData.getString("axe_appid");

        // The outer form carries only appid, the serialized parameters as str, and their sign; its
        // own order is not signed, so a HashMap suffices.
        Map<String,String> httpMap = new HashMap<String, String>();
        httpMap.put("appid", appId);
        httpMap.put("str", MixUtil.getStr(str));
        httpMap.put("sign", MixUtil.getSign(str, sdk.configData.getString("axe_appkey")));

        sdk.Log("获取订单参数： " + httpMap.toString());
        // The response is handled by OrderApplyCallback with the same sdk and activity.
        HttpClient.post("https://sdk.example/v1/default/TestApply", httpMap, new OrderApplyCallback(sdk, activity));
    }

    /**
     * 用测试用户名登录平台
     * @param sdk SDK实例
     * @param username 测试用户名
     * @param callback 登录结果
     */
    static void requestLogin(TestSDK sdk, String username, OnAccountCallBack callback) {
        // The test name is passed to getGameUser directly, in the place where HaoYouSDK passes the
        // platform uid.
        sdk.getGameUser(username, callback);
    }

    /**
     * 初始化SDK并注册Activity回调
     * @param context 当前Activity
     */
    public final void initSDK(Activity context) {
        initBaseSDK(context);
        ProxySDK.getInstance().setActivityCallback(activityCallback);
    }

    /**
     * 进行支付操作
     * @param context 要显示的当前Activity
     * @param payParams 计费参数，由游戏传入
     */
    public final void pay(Activity context, PayParams payParams){

        // channelid is sent twice, as channelId and channel, and also feeds the device info
        // string.
        String channel = configData.getString("channelid");

        Map<String,String> params = new TreeMap<String, String>(new ParamComparator());
        params.put("sid", payParams.getServerId());
        params.put("uid", payParams.getUid());
        params.put("productId", payParams.getProductId());
        params.put("productName", payParams.getProductName());
        params.put("productDesc", payParams.getProductDesc());
        params.put("channelId", channel);
        params.put("channel", channel);
        // Role level and price are turned into strings with String.valueOf, so every value in the
        // signed map is text.
        params.put("level", String.valueOf(payParams.getRoleLevel()));
        params.put("roleId", payParams.getRoleId());
        params.put("roleName", payParams.getRoleName());
        params.put("money", String.valueOf(payParams.getPrice()));
        params.put("ext", payParams.getExtension());
        // third_uid comes from gameUser, so pay expects an earlier login to have filled in the
        // user id.
        params.put("third_uid", gameUser.getUserId());
        params.put("info", MixUtil.getDeviceInfo(context, channel));

        String appId = configData.getString("axe_appid");

        Map<String,String> httpMap = new HashMap<String, String>();
        httpMap.put("appid", appId);
        httpMap.put("str", MixUtil.getStr(params));
        httpMap.put("sign", MixUtil.getSign(params, configData.getString("axe_appkey")));

        Log("获取订单参数： " + httpMap.toString());
        // OrderCallback receives this instance and the activity so it can continue with the
        // order-apply step.
        HttpClient.post("https://sdk.example/v1/default/TestOrder", httpMap, new OrderCallback(this, context));
    }

    @Override
    protected final void onProtocolAgree(Activity activity) {
        // Sets isInited, which TestUser.login checks before showing its dialog, and reports code
        // 100 with a null message.
        isInited = true;
        ProxySDK.getInstance().onCallBack(100, null);
    }
}
