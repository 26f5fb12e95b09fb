package com.lanlaria.mixsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.lanlaria.mixsdk.bean.PayParams;
import com.lanlaria.mixsdk.bean.User;
import com.lanlaria.mixsdk.view.LoadingDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.seldalix.android.R;

import java.util.List;

/** Test channel: login, logout, exit, game centre, pay and the loading dialog. */
public class TestChannelTest extends SdkTestBase {

    @Test
    public void loginSendsPrefilledNameShowsLoadingAndReports102WithUser() {
        AlertDialog nameDialog = startToLoginDialog();
        assertEquals("test0001", ((EditText) shadowOf(nameDialog).getView()).getText().toString());
        nameDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).runOneTask();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog && loading.isShowing());
        assertEquals("同步中...", ((TextView) loading.findViewById(R.id.tvLoadingMessage)).getText().toString());

        waitFor(102);
        User user = (User) messages.get(codes.indexOf(102));
        assertEquals("test0001", user.getUserName());
        assertFalse(user.getOpen_id().isEmpty());
        assertTrue(ProxyUser.getInstance().isLogined());
        assertFalse(loading.isShowing());
    }

    @Test
    public void emptyNameDoesNothing_cancelReports104_beforeInitNoDialog() {
        start();
        runInit();
        ProxyUser.getInstance().login();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        click(ShadowDialog.getLatestDialog(), R.id.btnAgree);
        AlertDialog nameDialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(nameDialog).getView()).setText("");
        press(nameDialog, AlertDialog.BUTTON_POSITIVE);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(100), codes);
        assertFalse(ShadowDialog.getLatestDialog() instanceof LoadingDialog);

        ProxyUser.getInstance().login();
        shadowOf(Looper.getMainLooper()).idle();
        press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE);
        assertEquals(List.of(100, 104), codes);
    }

    @Test
    public void serverRefusalReports105() {
        AlertDialog nameDialog = startToLoginDialog();
        config().setProperty("axe_appkey", "not-the-key");
        press(nameDialog, AlertDialog.BUTTON_POSITIVE);
        waitFor(105);
        assertFalse(ProxyUser.getInstance().isLogined());
    }

    @Test
    public void logoutReports106AndGameAsksForLoginAgain() {
        login();
        ProxyUser.getInstance().logout();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ProxyUser.getInstance().isLogined());
        assertEquals(List.of(100, 102, 106), codes);
        AlertDialog nameDialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(nameDialog.isShowing());
        assertEquals("测试用户名", shadowOf(nameDialog).getTitle());
    }

    @Test
    public void backKeyAsksToExit_cancel112_ok111() {
        startToLoginDialog();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("确定退出游戏吗?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals(List.of(100, 112, 111), codes);
    }

    @Test
    public void gameCenterShowsToast() {
        startToLoginDialog();
        ProxyUser.getInstance().gameCenter();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("调用游戏中心成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void payShowsOrderThenApplyReports120_secondApplyRefused121() {
        login();
        PayParams params = new PayParams();
        params.setProductId("gem60");
        params.setProductName("60 gems");
        params.setPrice(600);
        params.setRoleId("r1");
        ProxyPay.getInstance().pay(params);
        waitUntil(() -> String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).startsWith("订单号：MX"));

        AlertDialog payDialog = ShadowAlertDialog.getLatestAlertDialog();
        press(payDialog, AlertDialog.BUTTON_POSITIVE);
        waitFor(120);
        press(payDialog, AlertDialog.BUTTON_POSITIVE);
        waitFor(121);
        assertEquals(List.of(100, 102, 120, 121), codes);
    }
}
