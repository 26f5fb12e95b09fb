/*
 * A single shared facade over the "iuser" plugin that PluginManager resolves in initPlugin, which
 * must run first. Every public method that needs the plugin checks for it, and when it is absent
 * only logs and returns false, null or nothing. Status getters call the plugin directly, while
 * login, logout, exit, gameCenter and submitExtraData post their plugin calls to the main thread
 * through ProxySDK. When a role is created, submitExtraData also reports it to the server with the
 * same signed appid/str/sign body that BaseProxySDK uses, always sent to RELEASE_HOST.
 */
package com.lanlaria.mixsdk;

import android.util.Log;

import com.lanlaria.mixsdk.bean.SDKConfigData;
import com.lanlaria.mixsdk.bean.User;
import com.lanlaria.mixsdk.bean.UserExtraData;
import com.lanlaria.mixsdk.constant.MixUtil;
import com.lanlaria.mixsdk.constant.PluginManager;
import com.lanlaria.mixsdk.http.HttpClient;
import com.lanlaria.mixsdk.listener.IUser;
import com.lanlaria.mixsdk.util.ParamComparator;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * 用户SDK
 */
public class ProxyUser {
    IUser userPlugin;

    private static Object lock = new Object();

    private static ProxyUser instance = null;

    public static ProxyUser getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ProxyUser();
                }
            }
        }
        return instance;
    }

    /**
     * 是否支持某方法
     *
     * @return 是否支持该方法
     */
    public boolean isSupportMethord(Method method) {
        // With no plugin, every method is reported as unsupported, including submitExtraData.
        if (userPlugin == null) {
            Log.e("mixsdk", "未接入渠道!");
            return false;
        }
        // Answers true without asking the plugin, because this class always forwards
        // submitExtraData to it.
        if (method == Method.submitExtraData)
            return true;
        return userPlugin.isSupportMethord(method);
    }

    /**
     * 初始化SDK
     */
    public void initPlugin() {
        userPlugin = (IUser) PluginManager.getInstance().getPlugin("iuser");
        if (userPlugin == null) {
            Log.e("mixsdk", "初始完成,未接入渠道!");
            return;
        }
        // The plugin is initialised only when it was found; the isInited and isLogined answers
        // come from the plugin itself.
        userPlugin.initSDK();
    }

    public boolean isInited() {
        if (userPlugin == null) {
            Log.e("mixsdk", "isInited = 未接入渠道!");
            return false;
        }
        return userPlugin.isInited();
    }

    public boolean isLogined() {
        if (userPlugin == null) {
            Log.e("mixsdk", "isLogined = 未接入渠道!");
            return false;
        }

        return userPlugin.isLogined();
    }

    public User getUser() {
        if (userPlugin == null) {
            Log.e("mixsdk", "getUser = 未接入渠道!");
            return null;
        }
        return userPlugin.getUser();
    }

    public void logout() {
        if (userPlugin == null) {
            Log.e("mixsdk", "logout = 未接入渠道!");
            return;
        }
        ProxySDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                userPlugin.logout();
            }
        });
    }

    public void exit() {
        if (userPlugin == null) {
            Log.e("mixsdk", "exit = 未接入渠道!");
            return;
        }
        ProxySDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                userPlugin.exit();
            }
        });
    }

    public void login() {
        if (userPlugin == null) {
            Log.e("mixsdk", "login = 未接入渠道!");
            return;
        }
        ProxySDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                userPlugin.login();

            }
        });

    }

    public void gameCenter() {
        if (userPlugin == null) {
            Log.e("mixsdk", "gameCenter = 未接入渠道!");
            return;
        }
        ProxySDK.getInstance().runOnMainThread(new GameCenterRunnable(this));
    }

    public void submitExtraData(final UserExtraData data) {
        // Logs the data before the plugin check, so it appears even when the call goes no further.
        Log.e("tag", "===info = " + data.toString());
        if (userPlugin == null) {
            Log.e("mixsdk", "submitExtraData = 未接入渠道!");
            return;
        }
        // Only role creation triggers a server report; every other data type goes straight to the
        // plugin.
        if (data.getDataType() == UserExtraData.DataType.TYPE_CREATE_ROLE) {
            // 创建角色时上报角色信息
            SDKConfigData configData = ProxyApplication.getInstance().getSDKConfigData();
            String appId = configData.getString("axe_appid");
            Map<String, String> param = new TreeMap<String, String>(new ParamComparator());
            String channelId = configData.getString("channelid");
            param.put("roleid", data.getRoleId());
            param.put("rolename", data.getRoleName());
            param.put("rolelevel", String.valueOf(data.getRoleLevel()));
            // Needs a user from the plugin to supply the open id, so role creation is expected to
            // come after login.
            param.put("openid", ProxyUser.getInstance().getUser().getOpen_id());
            param.put("deviceid", MixUtil.getIMEIID(ProxySDK.getInstance().getContext()));
            param.put("channelId", channelId);
            Map<String, String> params = new HashMap<String, String>();
            params.put("appid", appId);
            params.put("str", MixUtil.getStr(param));
            params.put("sign", MixUtil.getSign(param, configData.getString("axe_appkey")));
            // The request runs on its own; the plugin call below is posted at once without waiting
            // for this reply.
            HttpClient.request(BaseProxySDK.RELEASE_HOST + "RoleInfo", params, new RoleInfoCallback(this));

        }
        // Runs for every data type, including role creation, after any server report has been
        // sent.
        ProxySDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                userPlugin.submitExtraData(data);
            }
        });

    }

    /**
     * The operations a caller can ask about through isSupportMethord.
     */
    public static enum Method {
        login,
        submitExtraData,
        logout,
        exit,
        gameCenter
    }


}
