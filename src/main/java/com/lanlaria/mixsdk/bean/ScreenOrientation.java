/*
 * ProxySDK.init maps LANDSCAPE to landscape and anything else to portrait.
 */
package com.lanlaria.mixsdk.bean;

/**
 * 屏幕方向，由游戏通过ProxySDK.setOrientation设置
 */
public enum ScreenOrientation {
    LANDSCAPE,
    PORTRAIT
}
