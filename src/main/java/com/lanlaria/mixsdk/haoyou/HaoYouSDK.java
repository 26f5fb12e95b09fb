/*
 * Wraps the UnionFcmSDK login behind BaseProxySDK as a lazily created singleton. initSDK sets up
 * the base SDK and registers a lifecycle listener with ProxySDK. When the activity is created,
 * that listener either shows the protocol dialog, when config needProtocol is true, or calls init
 * directly. init marks the SDK ready and reports code 100. login refuses to run until then. It
 * initializes UnionFcmSDK with the configured gameId, resolves the returned user through
 * getGameUser, and reports 102 with gameUser or 105 on any failure.
 */
package com.lanlaria.mixsdk.haoyou;

import android.app.Activity;
import android.content.Intent;

import com.lanlaria.mixsdk.BaseProxySDK;
import com.lanlaria.mixsdk.ProxySDK;
import com.lanlaria.mixsdk.listener.IActivityListener;
import com.m3839.sdk.single.UnionFcmParam;
import com.m3839.sdk.single.UnionFcmSDK;
import com.m3839.sdk.single.UnionFcmUser;
import com.m3839.sdk.single.UnionV2FcmListener;

/**
 * 好游SDK接口封装实现，单例模式
 */
public class HaoYouSDK extends BaseProxySDK {
    /**
     * Created lazily by getInstance, with lock guarding the creation.
     */
    private static HaoYouSDK instance = null;
    private static Object lock = new Object();

    /**
     * Registered with ProxySDK by initSDK. Only onCreate does work; every other lifecycle hook is
     * empty.
     */
    private IActivityListener activityCallback = new IActivityListener() {

        @Override
        public void onStart(Activity activity) {}

        @Override
        public void onResume(Activity activity) {}

        @Override
        public void onRestart(Activity activity) {}

        @Override
        public void onPause(Activity activity) {}

        @Override
        public void onNewIntent(Intent intent) {}

        @Override
        public void onDestroy(Activity activity) {}

        @Override
        public void onCreate(Activity activity) {
            // When needProtocol is true, initialization waits for agreement in the dialog, which
            // ends in onProtocolAgree calling init; otherwise init runs at once.
            boolean needProtocol = configData.getBoolean("needProtocol");
            if (needProtocol) {
                showProtocolDialog(activity);
            } else {
                init(activity);
            }
        }

        @Override
        public void onBackPressed(Activity activity) {}

        @Override
        public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {}

        @Override
        public void onStop(Activity activity) {}

        @Override
        public void onRequestPermissionsResult(Activity activity,
                int requestCode, String[] permissions, int[] grantResults) {}
    };

    /**
     * The outer null check skips locking once the instance exists. The inner check stops a thread
     * that waited on lock from creating a second instance.
     */
    public static HaoYouSDK getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new HaoYouSDK();
                }
            }
        }
        return instance;
    }

    private HaoYouSDK() {}

    /**
     * Only registers activityCallback; isInited becomes true later, when the activity's onCreate
     * reaches the listener.
     */
    public void initSDK(Activity activity) {
        initBaseSDK(activity);
        ProxySDK.getInstance().setActivityCallback(activityCallback);
    }

    public void login(Activity activity) {
        Log("=====login=====");
        // isInited is set only by init, so a login before that returns with no callback to the
        // game.
        if (!isInited) {
            Log("未初始化或初始化中");
            return ;
        }
        String gameID = configData.getString("gameId");
        final UnionFcmParam param = new UnionFcmParam.Builder()
                .setGameId(gameID)
                .setOrientation(0)
                .build();
        UnionFcmSDK.init(activity, param, new UnionV2FcmListener(){
            @Override
            public void onFailed(int errorCode, String message) {
                // A UnionFcmSDK init failure is reported as code 105, the same code used for a
                // null user or a failed account lookup.
                ProxySDK.getInstance().onCallBack(105, null);
            }

            @Override
            public void onSucceed(UnionFcmUser user) {
                if (user != null) {
                    final String uid = user.getUserId();
                    // Only after getGameUser succeeds are isLogined set and gameUser given the
                    // platform nick and uid before code 102 is sent with it.
                    getGameUser(uid, new OnAccountCallBack() {
                        @Override
                        public void onSuccess() {
                            isLogined = true;
                            gameUser.setUserName(user.getNick());
                            gameUser.setUserId(uid);
                            ProxySDK.getInstance().onCallBack(102,
                                    gameUser);
                        }

                        @Override
                        public void onFailure() {
                            Log("登录失败");
                            ProxySDK.getInstance().onCallBack(105,
                                    null);
                        }
                    });
                } else {
                    ProxySDK.getInstance().onCallBack(105, null);
                }
            }
        });
    }

    /**
     * Shared end of both onCreate paths: it marks the SDK ready for login and reports code 100.
     */
    private void init(Activity activity) {
        isInited = true;
        ProxySDK.getInstance().onCallBack(100, "初始成功");
    }

    @Override
    protected void onProtocolAgree(Activity activity) {
        init(activity);
    }
}
