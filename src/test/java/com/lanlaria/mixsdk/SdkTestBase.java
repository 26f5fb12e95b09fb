package com.lanlaria.mixsdk;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;

import com.lanlaria.mixsdk.bean.SDKConfigData;
import com.lanlaria.mixsdk.haoyou.HaoYouSDK;
import com.lanlaria.mixsdk.http.HttpClient;
import com.lanlaria.mixsdk.listener.ICallBack;
import com.lanlaria.mixsdk.test.TestSDK;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.seldalix.android.MainActivity;
import org.seldalix.android.R;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import server.PlatformServer;

/**
 * Starts the platform stand-in once, and MainActivity for each test with the SDK singletons new.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTestBase {
    /** MainActivity ends the process on these codes, so they are kept from it. */
    private static final List<Integer> EXIT_CODES = Arrays.asList(101, 103, 104, 105, 111);
    static PlatformServer server;

    final List<Integer> codes = new CopyOnWriteArrayList<>();
    final List<Object> messages = new CopyOnWriteArrayList<>();
    MainActivity activity;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new PlatformServer(Paths.get("src/main/assets/sdk_config.properties"));
        System.setProperty(HttpClient.BASE_URL_PROPERTY, server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void newSingletons() throws Exception {
        for (Class<?> type : Arrays.asList(ProxySDK.class, ProxyUser.class, ProxyPay.class, TestSDK.class, HaoYouSDK.class)) {
            java.lang.reflect.Field field = type.getDeclaredField("instance");
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    /** Launches MainActivity and records every code it is sent; init has not run yet. */
    void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final ICallBack game = ProxySDK.getInstance().callBack;
        ProxySDK.getInstance().setCallBack((code, msg) -> {
            codes.add(code);
            messages.add(msg);
            if (!EXIT_CODES.contains(code))
                game.onCallBack(code, msg);
        });
    }

    SDKConfigData config() {
        return ProxyApplication.getInstance().getSDKConfigData();
    }

    /** Runs MainActivity's delayed ProxySDK.init. */
    void runInit() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
    }

    /** Start, init and agree: the test channel is inited and its login dialog shows. */
    AlertDialog startToLoginDialog() {
        start();
        runInit();
        click(ShadowDialog.getLatestDialog(), R.id.btnAgree);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Logs test0001 in on the test channel. */
    void login() {
        press(startToLoginDialog(), AlertDialog.BUTTON_POSITIVE);
        waitFor(102);
    }

    void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    void waitFor(int code) {
        waitUntil(() -> codes.contains(code));
    }

    /** Runs the main looper until the condition holds; network answers come from worker threads. */
    void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
