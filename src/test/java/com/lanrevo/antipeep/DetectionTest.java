/*
 * Drives the hidden-camera detection flow across its screens, handing each started Intent to the
 * next buildActivity. AntiCandidActivity's detect button shows a tip, and confirming it either
 * stops at a toast when only mobile data is active or starts DetectingActivity. During the scan, a
 * socket open on a probed port gives the real LANScanner a loopback host to find. The list travels
 * as the "deviceList" extra into DetectingFinishActivity and on to DetectingResultActivity. A
 * second summary built from the same Intent then leads to MGroupActivity, so the outcome depends
 * on state kept from the first look.
 */
package com.lanrevo.antipeep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrevo.antipeep.helper.LANScanner;
import com.lanrevo.antipeep.ui.activity.AntiCandidActivity;
import com.lanrevo.antipeep.ui.activity.DetectingActivity;
import com.lanrevo.antipeep.ui.activity.DetectingFinishActivity;
import com.lanrevo.antipeep.ui.activity.DetectingResultActivity;
import com.peltenia.basicdemo.R;
import com.selnovel.common.base.MGroupActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.net.ServerSocket;
import java.util.ArrayList;

/**
 * Hidden-camera detection as Home opens it: the tip, the Wi-Fi check, the LAN scan of the phone's
 * (loopback) subnet, the summary, and the device list behind the one-time trial.
 */
@RunWith(RobolectricTestRunner.class)
public class DetectionTest extends ToolsTestEnv {

    /**
     * Clicks the view with this id in the activity's window, then runs every task queued on the
     * main looper, so the next assertion sees the dialogs and started activities the click
     * produced.
     */
    private static void click(Activity activity, int id) {
        activity.getWindow().getDecorView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void withoutWifiTheTipIsFollowedByThePrompt() {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Makes a connected mobile network the active one: the tip still appears, but confirming
        // it must end in the no-Wi-Fi toast and start nothing.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        AntiCandidActivity entry = Robolectric.buildActivity(AntiCandidActivity.class).setup().get();
        click(entry, R.id.btn_detect);
        // The tip's button label is checked before confirming, so the tip is shown even without
        // Wi-Fi and the check comes after it.
        assertEquals("知道了", ((TextView) entry.getWindow().getDecorView().findViewById(R.id.bt_confirm)).getText().toString());
        click(entry, R.id.bt_confirm);
        assertEquals("检测到未连接WiFi, 请连接后进行尝试~", toastText());
        // A null next Intent means nothing was started, so DetectingActivity is never reached
        // without Wi-Fi.
        assertNull(shadowOf(entry).getNextStartedActivity());
    }

    @Test
    public void scanFindsThisHostAndTheListIsBehindTheTrial() throws Exception {
        // The fake Wi-Fi must be in place before the confirm click, since confirming is where the
        // Wi-Fi check decides.
        LANScannerTest.setLoopbackWifi();
        AntiCandidActivity entry = Robolectric.buildActivity(AntiCandidActivity.class).setup().get();
        click(entry, R.id.btn_detect);
        click(entry, R.id.bt_confirm);
        Intent scan = shadowOf(entry).getNextStartedActivity();
        assertEquals(DetectingActivity.class.getName(), scan.getComponent().getClassName());

        Intent finished = null;
        // The listener stays open for the whole scan, so DetectingActivity is built and polled
        // inside the try; closing it earlier would leave no host answering.
        try (ServerSocket ignored = LANScannerTest.listenOnProbedPort()) {
            DetectingActivity detecting = Robolectric.buildActivity(DetectingActivity.class, scan).setup().get();
            // Waits in real time: every 50 ms it idles the main looper so posted scan results are
            // delivered, until DetectingActivity starts its next screen or 20 seconds pass, in
            // which case finished stays null.
            long end = System.currentTimeMillis() + 20000;
            while (finished == null && System.currentTimeMillis() < end) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
                finished = shadowOf(detecting).getNextStartedActivity();
            }
        }
        @SuppressWarnings("unchecked")
        ArrayList<LANScanner.Device> devices = (ArrayList<LANScanner.Device>) finished.getSerializableExtra("deviceList");
        // With the two-host loopback subnet from setLoopbackWifi, any device found must be a
        // 127.0.0.x address.
        assertTrue(devices.get(0).getIp().startsWith("127.0.0."));

        DetectingFinishActivity summary = Robolectric.buildActivity(DetectingFinishActivity.class, finished).setup().get();
        String text = ((TextView) summary.findViewById(R.id.detecting_number)).getText().toString();
        // The summary opens with the device count, and the level word follows it: for example 1 or
        // 2 devices expect "较低", and 3 or more expect "较高".
        assertTrue(text, text.startsWith("共发现" + devices.size() + "台设备"));
        assertTrue(text, text.contains(devices.size() > 2 ? "较高" : "较低"));

        // A non-VIP's first look is the trial: declining the VIP offer opens the list.
        click(summary, R.id.btn_look_result);
        click(summary, R.id.btn_cancel);
        // The list screen is built from the Intent the summary started, so it receives the devices
        // through that Intent.
        Intent result = shadowOf(summary).getNextStartedActivity();
        DetectingResultActivity list = Robolectric.buildActivity(DetectingResultActivity.class, result).setup().get();
        RecyclerView rows = list.findViewById(R.id.search_recyclerview);
        // Measuring and laying out into a 480×2000 box makes the RecyclerView bind its rows, so
        // child 0 exists for the IP check.
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 2000);
        assertEquals(devices.size(), rows.getAdapter().getItemCount());
        assertEquals(devices.get(0).getIp(), ((TextView) rows.getChildAt(0).findViewById(R.id.search_result_ip)).getText().toString());

        // After the trial the list leads to the VIP centre.
        DetectingFinishActivity again = Robolectric.buildActivity(DetectingFinishActivity.class, finished).setup().get();
        // Built from the same finished Intent as the first summary, so only the first look can
        // account for the different destination.
        click(again, R.id.btn_look_result);
        assertEquals(MGroupActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
