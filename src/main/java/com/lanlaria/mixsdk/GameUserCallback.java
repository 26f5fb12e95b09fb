/*
 * Turns the login server's reply into BaseProxySDK's account state. It always hides the loading
 * view first, then stores the parsed user, sets isLogined to match, and reports the outcome to an
 * optional OnAccountCallBack.
 */
package com.lanlaria.mixsdk;

import com.lanlaria.mixsdk.constant.MixUtil;
import com.lanlaria.mixsdk.http.HttpCallBack;

/**
 * Handles the "Login" reply for getGameUser. Code 0 means the request itself succeeded.
 */
class GameUserCallback implements HttpCallBack {
    final  BaseProxySDK sdk;
    /**
     * May be null, because every report checks it first; a caller that only wants the state change
     * can pass null.
     */
    final  BaseProxySDK.OnAccountCallBack callback;

    GameUserCallback(BaseProxySDK sdk, BaseProxySDK.OnAccountCallBack back){
        this.sdk=sdk;
        this.callback = back;
    }

    @Override
    public void callBack(int code, String data) throws Exception {
        sdk.hideLoading();
        if (code == 0) {
            // A code 0 reply that parses to no user still counts as failure. Non-zero codes leave
            // gameUser and isLogined as they were.
            sdk.gameUser = MixUtil.parseUser(data);
            if (sdk.gameUser == null) {
                sdk.isLogined = false;
                if (callback != null)
                    callback.onFailure();
            } else {
                sdk.isLogined = true;
                if (callback != null)
                    callback.onSuccess();
            }
        } else {
            if (callback != null)
                callback.onFailure();
        }
    }
}
