/*
 * Lifecycle hooks a channel receives from ProxySDK, which calls each method only when a listener
 * is set and passes the Activity or Intent through unchanged.
 */
package com.lanlaria.mixsdk.listener;

import android.app.Activity;
import android.content.Intent;

/**
 * 渠道对游戏Activity生命周期的监听
 */
public interface IActivityListener {

	/**
	 * Called from ProxySDK.init after both plugins exist.
	 */
	void onCreate(Activity activity);

	void onStart(Activity activity);

	void onResume(Activity activity);

	void onRestart(Activity activity);

	void onPause(Activity activity);

	void onStop(Activity activity);

	void onDestroy(Activity activity);

	void onNewIntent(Intent intent);

	void onBackPressed(Activity activity);

	void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

	void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);
}
