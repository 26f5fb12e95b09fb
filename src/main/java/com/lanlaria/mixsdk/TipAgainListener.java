/*
 * Click handler for the refusal tip's retry button; it keeps the SDK, the tip dialog and the
 * Activity so that it can close one dialog and reopen the agreement.
 */
package com.lanlaria.mixsdk;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

class TipAgainListener implements View.OnClickListener {
    final Dialog dialog;
    final  Activity activity;
    final  BaseProxySDK sdk;

    TipAgainListener(BaseProxySDK sdk,Dialog dialog,Activity activity){

        this.sdk=sdk;
        this.dialog = dialog;
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        // "Again" button: closes the tip and opens a fresh agreement dialog, so the user can
        // refuse and retry any number of times.
        dialog.dismiss();
        sdk.showProtocolView(activity);
    }
}
