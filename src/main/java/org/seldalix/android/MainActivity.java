/*
 * Extends PythonSDLActivity to connect it to the ProxySDK login SDK. On create it registers a
 * result callback, fixes landscape orientation, and starts SDK initialisation six seconds later.
 * The callback turns numeric result codes into actions: logging in, ending the process, or
 * cancelling a queued login task. The back key starts the SDK's exit flow, and each lifecycle,
 * intent, activity-result and permission event is passed to the SDK after the superclass has
 * handled it.
 */
package org.seldalix.android;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;

import com.lanlaria.mixsdk.ProxySDK;
import com.lanlaria.mixsdk.ProxyUser;
import com.lanlaria.mixsdk.bean.ScreenOrientation;
import com.lanlaria.mixsdk.listener.ICallBack;

public class MainActivity extends PythonSDLActivity {

    /**
     * Kept in a field so that code 102 can cancel this exact instance, since removeCallbacks
     * matches tasks by identity.
     */
    private Runnable runnable=new Runnable() {
        @Override
        public void run() {
            login();
        }
    };

    /**
     * Created while the activity is constructed, so it binds to that thread's looper and the
     * delayed init runs there.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The callback must be registered before init is posted, so that init results 100 and 101
        // have somewhere to go; the field is already set by instance initialisation at this point.
        ProxySDK.getInstance().setCallBack(callBack);//设置回调
        ProxySDK.getInstance().setOrientation(ScreenOrientation.LANDSCAPE);//设置横竖屏

        // SDK initialisation is delayed by six seconds
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ProxySDK.getInstance().init(MainActivity.this);
            }
        }, 6000);
    }

    private ICallBack callBack = new ICallBack() {

        @Override
        public void onCallBack(int code, Object msg) {

            Log.e("tag","onCallBack,code = " + code + ", msg=" + msg );
            // For example, 100 (init succeeded) leads to login, while 101 (init failed) closes the
            // app.
            switch (code) {
                case 100:
                    login();
                    break;
                case 101:
                    Log.e("tag", "===初始化失败");
                    finish();
                    // finish() only closes this activity; exit(0) also ends the whole process.
                    System.exit(0);
                    break;
                case 102:
                    handler.removeCallbacks(runnable);
                    break;
                case 103:
                case 104:
                case 105:
                    // exit
                    Log.e("tag", "登录超时回调");
                    finish();
                    System.exit(0);
                    break;
                case 106:
                    Log.e("tag", "登出成功回调");
                    // After a successful logout the login screen is requested again right away, so
                    // the player always ends up logged in or quitting.
                    login();
                    break;

                case 111:
                    Log.e("tag", "退出游戏成功回调");
                    finish();
                    System.exit(0);
                    break;

                case 112:
                    Log.e("tag", "退出游戏取消");
                    break;

                case 113:
                    // Assumes msg is non-null for this code, because toString() on null would
                    // throw.
                    Log.e("tag", "实名认证信息==" + msg.toString());
                    break;
                default:
                    break;
            }
        }
    };

    private void login() {
        ProxyUser.getInstance().login();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Acts only on the first key-down, so holding Back does not repeat the exit request.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
            ProxyUser.getInstance().exit();
            // The key-down skips super, so the activity's default back handling never receives it.
            return false;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ProxySDK.getInstance().onPause(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ProxySDK.getInstance().onBackPressed(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        ProxySDK.getInstance().onRestart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ProxySDK.getInstance().onResume(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        ProxySDK.getInstance().onStop(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        ProxySDK.getInstance().onStart(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ProxySDK.getInstance().onDestroy(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        ProxySDK.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so that the SDK gets results from screens it launched itself.
        ProxySDK.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ProxySDK.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

}
