/*
 * Handles the confirm button of the test login dialog that TestUser.login builds. It reads the
 * typed name and, if it is non-empty, posts a LoginRunnable with the SDK, name and activity to the
 * UI thread.
 */
package com.lanlaria.mixsdk.test;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

final class LoginConfirmListener implements DialogInterface.OnClickListener {
    final TestSDK sdk;
    final EditText input;
    final Activity activity;

    LoginConfirmListener(TestSDK sdk, EditText input, Activity activity) {
        this.sdk = sdk;
        this.input = input;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String username = input.getText().toString();
        // An empty name just closes the dialog, so no login result reaches the game.
        if (TextUtils.isEmpty(username)) {
            return;
        }
        // The entered name goes on to LoginRunnable on the UI thread.
        activity.runOnUiThread(new LoginRunnable(sdk, username, activity));
    }
}
