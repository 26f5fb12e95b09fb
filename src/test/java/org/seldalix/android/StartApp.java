package org.seldalix.android;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlaria.mixsdk.http.HttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Paths;
import java.time.Duration;

import server.PlatformServer;

/**
 * Starts the game under Robolectric, the host here, with the platform stand-in on loopback, and
 * prints the SDK's log and the dialog on screen. Run by the README's start command, not by the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        PlatformServer server = new PlatformServer(Paths.get("src/main/assets/sdk_config.properties"));
        System.setProperty(HttpClient.BASE_URL_PROPERTY, server.baseUrl());
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        System.out.println("On screen:");
        print(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        server.stop();
    }

    private static void print(View view) {
        if (view instanceof TextView)
            System.out.println("  " + ((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i));
    }
}
