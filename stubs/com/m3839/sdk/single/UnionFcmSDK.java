package com.m3839.sdk.single;

import android.app.Activity;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Stand-in for the HaoYou sign-in SDK (not served by any registry). It signs in the one user it
 * keeps on this device, the same uid every time, and fails when no game id is given.
 */
public class UnionFcmSDK {

    public static void init(Activity activity, UnionFcmParam param, UnionV2FcmListener listener) {
        if (param.gameId == null || param.gameId.length() == 0) {
            listener.onFailed(-1, "gameId is empty");
            return;
        }
        SharedPreferences prefs = activity.getSharedPreferences("union_fcm", Activity.MODE_PRIVATE);
        String uid = prefs.getString("uid", null);
        if (uid == null) {
            uid = UUID.randomUUID().toString().replace("-", "").substring(0, 12);
            prefs.edit().putString("uid", uid).apply();
        }
        listener.onSucceed(new UnionFcmUser(uid, "好游玩家" + uid.substring(0, 4)));
    }
}
