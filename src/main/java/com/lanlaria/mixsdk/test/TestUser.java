/*
 * Implements IUser for the test platform by driving TestSDK through simple dialogs. login shows a
 * prefilled user-name box only after TestSDK is initialized, and LoginConfirmListener carries the
 * name onward. exit asks for confirmation through ExitConfirmListener and ExitCancelListener.
 * logout clears the logged-in flag and reports code 106.
 */
package com.lanlaria.mixsdk.test;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;

import com.lanlaria.mixsdk.ProxySDK;
import com.lanlaria.mixsdk.ProxyUser;
import com.lanlaria.mixsdk.bean.User;
import com.lanlaria.mixsdk.bean.UserExtraData;
import com.lanlaria.mixsdk.constant.ArraysUtil;
import com.lanlaria.mixsdk.listener.IUser;

/**
 * SDK-Test实现的账号接口
 */
public class TestUser implements IUser{
    /**
     * isSupportMethord compares Method names against this array, so only these three report
     * support.
     */
    private String[] supportedMethods = {"logout", "exit", "gameCenter"};
    private Activity context;

    public TestUser(Activity context) {
        this.context = context;
    }

    @Override
    public void exit() {
        TestSDK sdk = TestSDK.getInstance();
        // Both buttons receive the SDK singleton; what each one does is decided by its listener
        // class.
        new AlertDialog.Builder(context).setTitle("确定退出游戏吗?")
                .setPositiveButton("确定", new ExitConfirmListener(sdk))
                .setNegativeButton("取消", new ExitCancelListener(sdk)).show();
    }

    /**
     * Only shows a toast through TestSDK.showGameCenter.
     */
    @Override
    public void gameCenter() {
        TestSDK.showGameCenter(context);
    }

    @Override
    public User getUser() {
        return TestSDK.getInstance().getUser();
    }

    @Override
    public void initSDK() {
        TestSDK.getInstance().initSDK(context);
    }

    @Override
    public boolean isInited() {
        return TestSDK.getInstance().isInited();
    }

    @Override
    public boolean isLogined() {
        return TestSDK.getInstance().isLogined();
    }

    @Override
    public boolean isSupportMethord(ProxyUser.Method type) {
        return ArraysUtil.contain(supportedMethods, type.toString());
    }

    @Override
    public void login() {
        TestSDK sdk = TestSDK.getInstance();
        // Until onProtocolAgree has set isInited, login returns silently, with no dialog and no
        // callback.
        if (sdk.isInited) {
            EditText text = new EditText(context);
            // Default test name, which the user can edit; an emptied field is dropped by
            // LoginConfirmListener.
            text.setText("test0001");
            new AlertDialog.Builder(context).setTitle("测试用户名").setView(text)
                    .setPositiveButton("登录", new LoginConfirmListener(sdk, text, context))
                    .setNegativeButton("取消", new LoginCancelListener(sdk)).show();
        }
    }

    /**
     * Writes the SDK's isLogined field directly, the same field isLogined() reads, so later checks
     * see the user as logged out.
     */
    @Override
    public void logout() {
        // 调用注销账号逻辑
        TestSDK.getInstance().isLogined = false;
        // 注销状态回调给游戏
        ProxySDK.getInstance().onCallBack(106, "注销");
    }

    @Override
    public void submitExtraData(UserExtraData extraData) {
    }
}
