/*
 * Logs the server's answer to a role-info report with a message picked by the code; the body is
 * ignored and nothing reaches the game.
 */
package com.lanlaria.mixsdk;

import android.util.Log;

import com.lanlaria.mixsdk.http.HttpCallBack;

class RoleInfoCallback implements HttpCallBack {
    final ProxyUser proxyUser;

    RoleInfoCallback(ProxyUser user){
        proxyUser =user;
    }

    @Override
    public void callBack(int code, String msg) throws Exception {
        String str = "";
        // The result is only logged. Here 1 means submitted, 0 means the role already exists, and
        // any other code is a failure.
        switch (code) {
            // Its position before the other cases does not change matching; every code other than
            // 1 and 0 lands here.
            default:
                str = "提交失败";
                break;
            case 1:
                str = "提交成功";
                break;
            case 0:
                str = "角色已存在";
                break;
        }
        Log.e("tag", str);
    }
}
