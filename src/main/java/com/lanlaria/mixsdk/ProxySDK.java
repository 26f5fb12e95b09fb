/*
 * Central entry point the game talks to. It is a process-wide singleton that keeps the current
 * Activity, applies the chosen orientation, builds the user and pay plugins, relays result codes
 * to the game's ICallBack and forwards each Activity lifecycle event to an optional
 * IActivityListener. The game sets orientation, callback and listener first, then calls init from
 * its Activity and passes on every lifecycle call. runOnMainThread gives other classes a way to
 * move work onto the UI thread.
 */
package com.lanlaria.mixsdk;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Looper;

import com.lanlaria.mixsdk.bean.ScreenOrientation;
import com.lanlaria.mixsdk.listener.IActivityListener;
import com.lanlaria.mixsdk.listener.ICallBack;

/**
 * SDK入口：初始化渠道插件，把结果回调给游戏，把Activity生命周期转给渠道
 */
public class ProxySDK {
    private static Object lock = new Object();
    private static ProxySDK instance = null;

    ICallBack callBack;
    private IActivityListener activityCallback;
    /**
     * The Activity given to init; PluginManager passes it to each plugin constructor, so it must
     * be set before the plugins are built.
     */
    private Activity context;
    private ScreenOrientation orientation;
    /**
     * Bound to the main Looper at construction, so posts from any thread run on the UI thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public static ProxySDK getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ProxySDK();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化：创建渠道插件，渠道在onCreate中完成自己的初始化
     */
    public void init(Activity activity) {
        // Must come first, because the initPlugin calls below create plugins that receive this
        // Activity through getContext.
        context = activity;
        // Only an orientation set before init is applied; a later setOrientation call has no
        // effect until init runs again.
        if (orientation != null)
            activity.setRequestedOrientation(orientation == ScreenOrientation.LANDSCAPE
                    ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ProxyUser.getInstance().initPlugin();
        ProxyPay.getInstance().initPlugin();
        // Only a listener set by this point receives onCreate.
        if (activityCallback != null)
            activityCallback.onCreate(activity);
    }

    public Activity getContext() {
        return context;
    }

    public void setOrientation(ScreenOrientation orientation) {
        this.orientation = orientation;
    }

    public void setCallBack(ICallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Any code and message pass straight through; with no callback set, the result is lost.
     */
    public void onCallBack(int code, Object msg) {
        if (callBack != null)
            callBack.onCallBack(code, msg);
    }

    public void setActivityCallback(IActivityListener activityCallback) {
        this.activityCallback = activityCallback;
    }

    /**
     * 投递到主线程执行，在调用者返回之后运行
     */
    public void runOnMainThread(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public String getChannleID() {
        return ProxyApplication.getInstance().getSDKConfigData().getString("channelid");
    }

    public void onStart(Activity activity) {
        if (activityCallback != null)
            activityCallback.onStart(activity);
    }

    public void onResume(Activity activity) {
        if (activityCallback != null)
            activityCallback.onResume(activity);
    }

    public void onRestart(Activity activity) {
        if (activityCallback != null)
            activityCallback.onRestart(activity);
    }

    public void onPause(Activity activity) {
        if (activityCallback != null)
            activityCallback.onPause(activity);
    }

    public void onStop(Activity activity) {
        if (activityCallback != null)
            activityCallback.onStop(activity);
    }

    public void onDestroy(Activity activity) {
        if (activityCallback != null)
            activityCallback.onDestroy(activity);
    }

    public void onNewIntent(Intent intent) {
        if (activityCallback != null)
            activityCallback.onNewIntent(intent);
    }

    public void onBackPressed(Activity activity) {
        if (activityCallback != null)
            activityCallback.onBackPressed(activity);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (activityCallback != null)
            activityCallback.onActivityResult(activity, requestCode, resultCode, data);
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        if (activityCallback != null)
            activityCallback.onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
    }
}
