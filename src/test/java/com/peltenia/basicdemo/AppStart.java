package com.peltenia.basicdemo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.evlavo.server.ServerReplacement;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;

/**
 * The app's start (README): runs the server replacement, launches the manifest's launcher activity
 * on Robolectric, agrees to the first-run dialog as a user would, reaches the main screen and prints
 * the texts of its visible views. Run with {@code mvn -q test -Dtest=AppStart}.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @BeforeClass
    public static void startServer() {
        System.out.println("server replacement at " + ServerReplacement.start());
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The phone's Wi-Fi address is this machine, so the LAN tools only ever probe 127.0.0.0/8.
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setInetAddress(InetAddress.getByName("127.0.0.1"));
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);

        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ActivityInfo launcher = app.getPackageManager().queryIntentActivities(launch, 0).get(0).activityInfo;
        launch.setClassName(app, launcher.name);
        Activity splash = Robolectric.buildActivity(Class.forName(launcher.name).asSubclass(Activity.class), launch).setup().get();

        Dialog agreement = ShadowDialog.getLatestDialog();
        if (agreement != null && agreement.isShowing()) {
            print("first-run dialog", agreement.getWindow().getDecorView());
            AppTestBase.click(agreement.findViewById(R.id.btn_ok));
        }
        AppTestBase.waitFor("the main screen", () -> shadowOf(splash).peekNextStartedActivity() != null);
        Activity main = AppTestBase.openNext(splash);
        // Give the main screen's own requests (update check, ads) time to answer.
        long end = System.currentTimeMillis() + 2000;
        AppTestBase.waitFor("the main screen's requests", () -> System.currentTimeMillis() > end);
        print(main.getClass().getSimpleName(), main.getWindow().getDecorView());
    }

    private static void print(String screen, android.view.View root) {
        System.out.println("== " + screen);
        print(root);
    }

    /** Shown text views that lie on the screen (the pages of other tabs lie beside it). */
    private static void print(android.view.View view) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new android.graphics.Rect())) {
            return;
        }
        if (view instanceof android.widget.TextView) {
            String text = ((android.widget.TextView) view).getText().toString().trim();
            if (!text.isEmpty()) {
                System.out.println(text);
            }
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
