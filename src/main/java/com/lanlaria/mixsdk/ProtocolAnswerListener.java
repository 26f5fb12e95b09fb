/*
 * Acts on the user's choice in the agreement dialog. Agreeing sets the in-memory protocolAgreed
 * flag, stores it in preferences and passes control to BaseProxySDK.onProtocolAgree. Refusing
 * opens a modal tip with two buttons: Exit ends with code 111 through TipExitListener, and Again
 * reopens the agreement through TipAgainListener.
 */
package com.lanlaria.mixsdk;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.view.WindowManager;

import com.lanlaria.mixsdk.constant.PrefUtils;
import com.lanlaria.mixsdk.constant.ResUtil;
import com.lanlaria.mixsdk.view.ProtocolDialog;

/**
 * Receives the user's answer from the agreement dialog.
 */
class ProtocolAnswerListener implements ProtocolDialog.ProtocolListener {
    final  BaseProxySDK sdk;
    final  Activity activity;

    ProtocolAnswerListener(BaseProxySDK sdk,Activity activity){

        this.sdk=sdk;
        this.activity = activity;
    }

    @Override
    public void onProtocolAgreed() {
        sdk.protocolAgreed = true;
        // The flag is saved before the subclass callback runs, so showProtocolDialog skips the
        // dialog from now on.
        PrefUtils.saveBooleanData(activity, "isProtocol", true);
        sdk.onProtocolAgree(activity);
    }

    @Override
    public void onProtocolDonotAgree() {
        // On refusal a tip dialog appears that back and outside touches cannot close. Its two
        // buttons are the only way out.
        final Dialog dialog = new Dialog(activity, ResUtil.getStyleId(activity, "CustomDialog"));
        dialog.setContentView(ResUtil.getLayoutId(activity, "sdk_layout_tip_dialog"));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        // A transparent background with zero dim leaves only the layout's own drawing visible over
        // the game.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setDimAmount(0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Both button ids must exist in sdk_layout_tip_dialog; otherwise findViewById returns null
        // and this line throws.
        dialog.findViewById(ResUtil.getViewId(activity, "btnExit")).setOnClickListener(new TipExitListener(sdk, dialog));
        dialog.findViewById(ResUtil.getViewId(activity, "btnAgain")).setOnClickListener(new TipAgainListener(sdk, dialog, activity));
        dialog.show();

    }
}
