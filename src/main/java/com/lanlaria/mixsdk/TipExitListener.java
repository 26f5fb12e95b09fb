/*
 * Click handler for the refusal tip's exit button; the game, not the SDK, decides what to do with
 * the reported exit code.
 */
package com.lanlaria.mixsdk;

import android.app.Dialog;
import android.view.View;

class TipExitListener implements View.OnClickListener {
    final Dialog dialog;
    final  BaseProxySDK sdk ;

    TipExitListener(BaseProxySDK sdk,Dialog dialog){
        this.sdk=sdk;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        // "Exit" button: closes the tip and reports code 111 with the exit message.
        dialog.dismiss();
        ProxySDK.getInstance().onCallBack(111, "退出游戏");
    }
}
