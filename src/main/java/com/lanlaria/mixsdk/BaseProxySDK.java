/*
 * Abstract base for a channel proxy: it gates start-up behind an agreement prompt, keeps
 * configuration and login state, and makes signed requests to the aggregation server. initBaseSDK
 * has to run first, because it loads configData and creates the loading dialog that getGameUser
 * and getOrderId rely on. Both requests put their fields into a key-sorted map, serialise it as
 * "str", sign it with the app key, and post appid/str/sign to getHost() plus an endpoint name.
 * getOrderId refuses to run until a getGameUser reply has marked the account as logged in, so the
 * two calls must happen in that order.
 */
package com.lanlaria.mixsdk;

import android.app.Activity;

import com.lanlaria.mixsdk.bean.PayParams;
import com.lanlaria.mixsdk.bean.SDKConfigData;
import com.lanlaria.mixsdk.bean.User;
import com.lanlaria.mixsdk.constant.MixUtil;
import com.lanlaria.mixsdk.constant.PrefUtils;
import com.lanlaria.mixsdk.http.HttpCallBack;
import com.lanlaria.mixsdk.http.HttpClient;
import com.lanlaria.mixsdk.util.ParamComparator;
import com.lanlaria.mixsdk.view.LoadingDialog;
import com.lanlaria.mixsdk.view.ProtocolDialog;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * 代理SDK入口类
 */
public abstract class BaseProxySDK {
    /**
     * 服务器正式地址
     */
    public static final String RELEASE_HOST = "https://sdk.mixgame.example/v2/Juhe/";
    protected static Object lock = new Object();
    public boolean isLogined = false;
    public boolean isInited = false;
    /**
     * Null until a login reply is handled; getOrderId reads its user id.
     */
    public User gameUser = null;
    public boolean isDebug = true;
    /**
     * Set by initBaseSDK; every request reads the app id, channel id and signing key from it.
     */
    public SDKConfigData configData = null;
    boolean protocolAgreed = false;
    private LoadingDialog loadingDialog = null;

    /**
     * 用户同意协议后调用
     */
    protected abstract void onProtocolAgree(Activity activity);

    /**
     * Shows a new agreement dialog on every call. ProtocolAnswerListener handles the answer, and
     * the "again" button after a refusal calls this method again.
     */
    void showProtocolView(final Activity activity) {
        ProtocolDialog dialog = new ProtocolDialog(activity);
        dialog.setProtocolListener(new ProtocolAnswerListener(this, activity));
        dialog.show();
    }

    /**
     * When the stored "isProtocol" flag is true, onProtocolAgree is called directly and no dialog
     * appears; otherwise the user is asked every time.
     */
    public void showProtocolDialog(Activity activity) {
        if (PrefUtils.getBooleanData(activity, "isProtocol")) {
            onProtocolAgree(activity);
        } else {
            showProtocolView(activity);
        }
    }

    public void Log(String msg) {
        android.util.Log.e("sdk", msg);
    }

    /**
     * Does nothing before initBaseSDK creates the dialog. Repeated calls reuse one dialog and only
     * replace its message, calling showDialog only when it is hidden.
     */
    protected void showLoading(String loadTitle) {
        if (loadingDialog != null) {
            loadingDialog.setMessage(loadTitle);
            if (!loadingDialog.isShowing()) {
                loadingDialog.showDialog();
            }
        }
    }

    /**
     * Protected so a subclass can point both requests at another server; every endpoint URL is
     * built from this base.
     */
    protected String getHost() {
        return RELEASE_HOST;
    }

    /**
     * 获取当前登录的用户信息
     *
     * @param callback 当前请求服务器token结果的回调
     */
    protected void getGameUser(final String uid, final OnAccountCallBack callback) {
        // The dialog shown here stays up until the reply arrives, so each call expects a matching
        // reply.
        showLoading("同步中...");
        String appId = configData.getString("axe_appid");
        // The TreeMap orders keys by ParamComparator, so "str" and "sign" are both computed from
        // the same ordering of fields.
        Map<String, String> param = new TreeMap<String, String>(new ParamComparator());
        String channelId = configData.getString("channelid");
        param.put("channelId", channelId);
        param.put("ext", uid);
        param.put("channel", ProxySDK.getInstance().getChannleID());
        param.put("info", MixUtil.getDeviceInfo(ProxySDK.getInstance().getContext(), channelId));
        // The outer map is the actual request body: only appid, the serialised fields and their
        // signature.
        Map<String, String> params = new HashMap<String, String>();
        params.put("appid", appId);
        params.put("str", MixUtil.getStr(param));
        params.put("sign", MixUtil.getSign(param, configData.getString("axe_appkey")));
        Log("获取账号信息参数： " + params.toString());
        // GameUserCallback hides the loading dialog and sets gameUser and isLogined from the reply.
        HttpClient.request(getHost() + "Login", params, new GameUserCallback(this, callback));
    }

    /**
     * Same as the four-argument form, with an empty string sent as the "info" field.
     */
    protected void getOrderId(Activity context, PayParams params, OnOrderCallBack callBack) {
        getOrderId(context, params, "", callBack);
    }

    /**
     * 根据支付参数获取服务器的订单信息
     */
    protected void getOrderId(Activity context, PayParams params, String luckyCode, final OnOrderCallBack callBack) {
        // Both early exits report code 121 through ProxySDK and return before any request, so
        // callBack is never called in these cases.
        if (!isLogined) {
            ProxySDK.getInstance().onCallBack(121, "====未登录账号===!");
            return;
        }
        if (!MixUtil.isNetworkAvailable(context)) {
            ProxySDK.getInstance().onCallBack(121, "====网络异常===!");
            return;
        }
        showLoading("获取订单中...");
        Map<String, String> param = new TreeMap<String, String>(new ParamComparator());
        param.put("sid", params.getServerId());
        param.put("uid", params.getUid());
        param.put("productId", params.getProductId());
        param.put("productName", params.getProductName());
        param.put("productDesc", params.getProductDesc());
        param.put("channelId", configData.getString("channelid"));
        param.put("channel", ProxySDK.getInstance().getChannleID());
        param.put("level", String.valueOf(params.getRoleLevel()));
        param.put("roleId", params.getRoleId());
        param.put("roleName", params.getRoleName());
        param.put("money", String.valueOf(params.getPrice()));
        param.put("ext", params.getExtension());
        // Relies on gameUser being set whenever isLogined is true, as GameUserCallback does.
        param.put("third_uid", gameUser.getUserId());
        // luckyCode goes into "info", the field that getGameUser fills with device information.
        param.put("info", luckyCode);
        String appId = configData.getString("axe_appid");
        Map<String, String> orderParams = new HashMap<String, String>();
        orderParams.put("appid", appId);
        orderParams.put("str", MixUtil.getStr(param));
        orderParams.put("sign", MixUtil.getSign(param, configData.getString("axe_appkey")));
        // A non-zero reply code reports 121 and skips callBack. Code 0 passes the order id and
        // token, both parsed from the same reply body.
        HttpClient.request(getHost() + "OrderThird", orderParams, new HttpCallBack() {
            @Override
            public void callBack(int code, String data) throws Exception {
                hideLoading();
                if (code != 0) {
                    ProxySDK.getInstance().onCallBack(121, "服务器生成订单异常" + code + "]");
                    return;
                }
                if (callBack != null)
                    callBack.onOrderCallBack(MixUtil.parseOrderId(data), MixUtil.parseProToken(data));
                else
                    hideLoading();
            }
        });
    }

    /**
     * 初始化sdk信息
     */
    protected void initBaseSDK(Activity activity) {
        // If the config is missing, this returns before the loading dialog is created, so
        // showLoading and hideLoading stay no-ops and the requests have no configuration to read.
        configData = ProxyApplication.getInstance().getSDKConfigData();
        if (configData == null) {
            Log("获取config配置文件失败");
            return;
        }

        // isDebug keeps its default of true only when this method returns early.
        isDebug = configData.getBoolean("isDebug");
        Log("===是否测试平台===" + isDebug);
        Log("配置信息:" + configData.toString());
        loadingDialog = new LoadingDialog(activity);
    }

    /**
     * 隐藏加载框
     */
    protected void hideLoading() {
        // Does nothing if the dialog was never created or is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    /**
     * 返回当前渠道的插件是否初始化完成
     *
     * @return true：初始化完成
     */
    public boolean isInited() {
        return isInited;
    }

    /**
     * 获取当前登录用户
     *
     * @return 当前登录用户
     */
    public User getUser() {
        return gameUser;
    }

    /**
     * 返回当前渠道的插件是否登录完成，登录完成这里指的是同步登录状态到游戏服务器
     *
     * @return true：登录完成
     */
    public boolean isLogined() {
        return isLogined;
    }

    /**
     * Receives the server's order id and the token parsed from the same reply.
     */
    protected interface OnOrderCallBack {
        void onOrderCallBack(String orderId, String proToken);
    }

    public interface OnAccountCallBack {
        /**
         * 登录成功
         */
        void onSuccess();

        /**
         * 登录失败
         */
        void onFailure();
    }
}
