package com.lanlaria.mixsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import com.lanlaria.mixsdk.bean.PayParams;
import com.lanlaria.mixsdk.constant.PrefUtils;
import com.lanlaria.mixsdk.listener.IActivityListener;
import com.lanlaria.mixsdk.test.TestPay;
import com.lanlaria.mixsdk.test.TestUser;
import com.lanlaria.mixsdk.view.ProtocolDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.seldalix.android.MainActivity;
import org.seldalix.android.R;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** Start, agreement, queries and lifecycle. */
public class StartupTest extends SdkTestBase {

    @Test
    public void startInitsPluginsAfterSixSecondsAndShowsAgreement() {
        start();
        assertNull(ProxyUser.getInstance().userPlugin);
        runInit();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        assertTrue(ProxyUser.getInstance().userPlugin instanceof TestUser);
        assertTrue(ProxyPay.getInstance().payPlugin instanceof TestPay);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProtocolDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(ProxyUser.getInstance().isInited());
    }

    @Test
    public void agreeInitsSavesChoiceAndStartsLogin_nextStartSkipsDialog() {
        startToLoginDialog();
        assertEquals(List.of(100), codes);
        assertTrue(ProxyUser.getInstance().isInited());
        assertTrue(PrefUtils.getBooleanData(activity, "isProtocol"));
        assertEquals("测试用户名", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());

        start();
        runInit();
        assertEquals(List.of(100, 100), codes);
        long agreements = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ProtocolDialog).count();
        assertEquals(1, agreements);
    }

    @Test
    public void refuseShowsTip_againShowsNewAgreement_exitReports111() {
        start();
        runInit();
        Dialog agreement = ShadowDialog.getLatestDialog();
        click(agreement, R.id.btnDisagree);
        Dialog tip = ShadowDialog.getLatestDialog();
        assertFalse(agreement.isShowing());
        assertTrue(tip.isShowing() && !(tip instanceof ProtocolDialog));
        click(tip, R.id.btnAgain);
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again instanceof ProtocolDialog && again.isShowing());
        assertNotSame(agreement, again);

        click(again, R.id.btnDisagree);
        click(ShadowDialog.getLatestDialog(), R.id.btnExit);
        assertEquals(List.of(111), codes);
        assertFalse(ProxyUser.getInstance().isInited());
        assertFalse(PrefUtils.getBooleanData(activity, "isProtocol"));
    }

    @Test
    public void queriesFollowPluginNames_withoutPluginAnswerFalseOrNull() {
        start();
        runInit();
        assertTrue(ProxyUser.getInstance().isSupportMethord(ProxyUser.Method.logout));
        assertFalse(ProxyUser.getInstance().isSupportMethord(ProxyUser.Method.login));
        assertTrue(ProxyUser.getInstance().isSupportMethord(ProxyUser.Method.submitExtraData));

        config().remove("iuser");
        config().remove("ipay");
        start();
        runInit();
        assertFalse(ProxyUser.getInstance().isSupportMethord(ProxyUser.Method.logout));
        assertFalse(ProxyUser.getInstance().isInited());
        assertFalse(ProxyUser.getInstance().isLogined());
        assertNull(ProxyUser.getInstance().getUser());
        ProxyPay.getInstance().pay(new PayParams());
        assertTrue(ShadowLog.getLogsForTag("mixsdk").stream().anyMatch(l -> l.msg.equals("未接入渠道!")));
    }

    @Test
    public void lifecycleReachesChannelListener() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        runInit();
        List<String> calls = new ArrayList<>();
        ProxySDK.getInstance().setActivityCallback((IActivityListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IActivityListener.class}, (proxy, method, args) -> calls.add(method.getName())));
        controller.pause().stop().restart().resume().newIntent(new Intent());
        controller.get().onRequestPermissionsResult(1, new String[0], new int[0]);
        controller.pause().stop().destroy();
        assertEquals(List.of("onPause", "onStop", "onRestart", "onStart", "onResume", "onNewIntent", "onRequestPermissionsResult", "onPause", "onStop", "onDestroy"), calls);
    }
}
