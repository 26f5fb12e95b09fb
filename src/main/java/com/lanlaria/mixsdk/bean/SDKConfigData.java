/*
 * Properties loaded from the assets file. getString returns null for a missing key, and getBoolean
 * returns true only for "true" in any case.
 */
package com.lanlaria.mixsdk.bean;

import java.util.Properties;

/**
 * SDK配置信息，来自assets中的配置文件
 */
public class SDKConfigData extends Properties {

    public String getString(String key) {
        return getProperty(key);
    }

    public boolean getBoolean(String key) {
        return Boolean.parseBoolean(getProperty(key));
    }
}
