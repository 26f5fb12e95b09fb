/*
 * Gives the SDK a static handle to the running Application and a lazily loaded, cached copy of the
 * assets configuration.
 */
package com.lanlaria.mixsdk;

import android.app.Application;
import android.util.Log;

import com.lanlaria.mixsdk.bean.SDKConfigData;

import java.io.InputStream;

/**
 * 游戏的Application，读取SDK配置
 */
public class ProxyApplication extends Application {
    /**
     * assets中的SDK配置文件
     */
    private static final String CONFIG_FILE = "sdk_config.properties";
    private static ProxyApplication instance = null;
    SDKConfigData configData = null;

    public static ProxyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this runs, so the host must use this class or a subclass
        // as its Application.
        instance = this;
    }

    /**
     * 第一次调用时读取配置文件，读取失败返回null
     */
    public SDKConfigData getSDKConfigData() {
        if (configData == null) {
            try {
                InputStream in = getAssets().open(CONFIG_FILE);
                SDKConfigData data = new SDKConfigData();
                data.load(in);
                in.close();
                // Set only after a full load; a failed read leaves null, and the next call
                // retries.
                configData = data;
            } catch (Exception e) {
                Log.e("mixsdk", "读取配置文件失败: " + CONFIG_FILE, e);
            }
        }
        return configData;
    }
}
