/*
 * Builds a channel plugin by reflection from a class name in the configuration.
 */
package com.lanlaria.mixsdk.constant;

import android.app.Activity;
import android.util.Log;

import com.lanlaria.mixsdk.ProxyApplication;
import com.lanlaria.mixsdk.ProxySDK;
import com.lanlaria.mixsdk.bean.SDKConfigData;

/**
 * 按配置创建渠道插件，配置中"iuser"、"ipay"的值为插件类名
 */
public class PluginManager {
    private static final PluginManager instance = new PluginManager();

    public static PluginManager getInstance() {
        return instance;
    }

    /**
     * @return 插件对象，配置中没有该插件时为null
     */
    public Object getPlugin(String type) {
        SDKConfigData configData = ProxyApplication.getInstance().getSDKConfigData();
        // A missing config file and a missing or empty key all return null, so callers treat the
        // plugin as absent.
        String className = configData == null ? null : configData.getString(type);
        if (className == null || className.length() == 0)
            return null;
        try {
            // Needs a public constructor taking exactly one Activity; any reflection or
            // constructor failure is logged and also yields null.
            return Class.forName(className).getConstructor(Activity.class).newInstance(ProxySDK.getInstance().getContext());
        } catch (Exception e) {
            Log.e("mixsdk", "创建插件失败: " + className, e);
            return null;
        }
    }
}
