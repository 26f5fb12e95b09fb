/*
 * Lifecycle listener that TestSDK registers with ProxySDK. Only onCreate acts: it shows the
 * protocol dialog inherited from BaseProxySDK. TestSDK's onProtocolAgree override is where
 * isInited is set, and TestUser.login depends on that flag. Every other hook is empty.
 */
package com.lanlaria.mixsdk.test;

import android.app.Activity;
import android.content.Intent;

import com.lanlaria.mixsdk.listener.IActivityListener;

final class TestActivityListener implements IActivityListener {
    final TestSDK sdk;

    TestActivityListener(TestSDK sdk) {
        this.sdk = sdk;
    }

    @Override
    public final void onCreate(Activity activity) {
        // There is no config switch here, unlike HaoYouSDK: the protocol dialog is shown on every
        // create.
        sdk.showProtocolDialog(activity);
    }


    @Override
    public final void onStart(Activity activity) {}


    @Override
    public final void onPause(Activity activity) {}


    @Override
    public final void onResume(Activity activity) {}


    @Override
    public final void onRestart(Activity activity) {}


    @Override
    public final void onBackPressed(Activity activity) {}


    @Override
    public final void onNewIntent(Intent newIntent) {}


    @Override
    public final void onStop(Activity activity) {}


    @Override
    public final void onDestroy(Activity activity) {}

    @Override
    public final void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {}


    @Override
    public final void onRequestPermissionsResult(
            Activity activity,
            int requestCode,
            String[] permissions,
            int[] grantResults) {
    }

}
