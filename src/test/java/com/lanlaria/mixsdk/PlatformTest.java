package com.lanlaria.mixsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;

import com.lanlaria.mixsdk.bean.PayParams;
import com.lanlaria.mixsdk.bean.User;
import com.lanlaria.mixsdk.bean.UserExtraData;
import com.lanlaria.mixsdk.haoyou.HaoYouUser;
import com.lanlaria.mixsdk.test.TestSDK;
import com.lanlaria.mixsdk.test.TestUser;
import com.lanlaria.mixsdk.view.ProtocolDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.seldalix.android.R;

import java.util.ArrayList;
import java.util.List;

/** HaoYou channel init and login, role report and platform orders. */
public class PlatformTest extends SdkTestBase {

    private void startHaoYou(boolean needProtocol) {
        start();
        config().setProperty("iuser", HaoYouUser.class.getName());
        config().setProperty("needProtocol", String.valueOf(needProtocol));
    }

    @Test
    public void haoYouWithoutProtocolInitsAtOnceAndLogsIn102WithNickAndUid() {
        startHaoYou(false);
        runInit();
        waitFor(102);
        assertEquals(100, (int) codes.get(0));
        User user = (User) messages.get(1);
        String uid = activity.getSharedPreferences("union_fcm", Context.MODE_PRIVATE).getString("uid", null);
        assertEquals(uid, user.getUserId());
        assertTrue(user.getUserName().endsWith(uid.substring(0, 4)));
        assertNotNull(user.getOpen_id());
        assertTrue(ProxyUser.getInstance().isLogined());
    }

    @Test
    public void haoYouWithProtocolWaitsForAgreement() {
        startHaoYou(true);
        runInit();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProtocolDialog);
        assertFalse(ProxyUser.getInstance().isInited());
        click(ShadowDialog.getLatestDialog(), R.id.btnAgree);
        assertEquals(100, (int) codes.get(0));
        assertTrue(ProxyUser.getInstance().isInited());
    }

    @Test
    public void haoYouSignInFailureReports105() {
        startHaoYou(false);
        config().remove("gameId");
        runInit();
        assertEquals(List.of(100, 105), codes);
        assertFalse(ProxyUser.getInstance().isLogined());
    }

    private static UserExtraData record(UserExtraData.DataType type, String roleId) {
        UserExtraData data = new UserExtraData();
        data.setDataType(type);
        data.setRoleId(roleId);
        data.setRoleName("Knight");
        data.setRoleLevel(1);
        return data;
    }

    private static List<String> roleResults() {
        return ShadowLog.getLogsForTag("tag").stream().map(l -> l.msg)
                .filter(m -> m.equals("提交成功") || m.equals("角色已存在") || m.equals("提交失败")).toList();
    }

    @Test
    public void createRoleIsReportedOnce_otherRecordsOnlyReachPlugin() {
        login();
        List<UserExtraData> reachedPlugin = new ArrayList<>();
        ProxyUser.getInstance().userPlugin = new TestUser(activity) {
            @Override
            public void submitExtraData(UserExtraData data) {
                reachedPlugin.add(data);
            }
        };
        UserExtraData levelUp = record(UserExtraData.DataType.TYPE_LEVEL_UP, "r9");
        UserExtraData create = record(UserExtraData.DataType.TYPE_CREATE_ROLE, "r1");
        UserExtraData createLevelled = record(UserExtraData.DataType.TYPE_CREATE_ROLE, "r9");
        ProxyUser.getInstance().submitExtraData(levelUp);
        ProxyUser.getInstance().submitExtraData(create);
        waitUntil(() -> roleResults().size() >= 1);
        ProxyUser.getInstance().submitExtraData(create);
        waitUntil(() -> roleResults().size() >= 2);
        ProxyUser.getInstance().submitExtraData(createLevelled);
        waitUntil(() -> roleResults().size() >= 3);
        assertEquals(List.of("提交成功", "角色已存在", "提交成功"), roleResults());
        assertEquals(List.of(levelUp, create, create, createLevelled), reachedPlugin);
    }

    @Test
    public void getOrderIdGivesOrderAndToken_notLoggedInOrOffline121() {
        List<String> answers = new ArrayList<>();
        BaseProxySDK.OnOrderCallBack callBack = (orderId, proToken) -> {
            answers.add(orderId);
            answers.add(proToken);
        };
        PayParams params = new PayParams();
        params.setProductId("gem60");
        params.setPrice(600);
        startToLoginDialog();
        TestSDK.getInstance().getOrderId(activity, params, callBack);
        assertEquals(List.of(100, 121), codes);

        press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        waitFor(102);
        TestSDK.getInstance().getOrderId(activity, params, callBack);
        waitUntil(() -> answers.size() == 2);
        assertTrue(answers.get(0).startsWith("MX"));
        assertEquals(32, answers.get(1).length());

        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        TestSDK.getInstance().getOrderId(activity, params, callBack);
        assertEquals(List.of(100, 121, 102, 121), codes);
    }
}
