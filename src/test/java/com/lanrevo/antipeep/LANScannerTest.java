/*
 * Tests LANScanner against this machine by faking Android's Wi-Fi and connectivity state in
 * Robolectric shadows, so the scanner's real socket probes land on loopback. setLoopbackWifi and
 * listenOnProbedPort are package-visible so DetectionTest can reuse them. The first reports a
 * connected Wi-Fi network on a tiny subnet, and the second opens a socket the scan can find. The
 * socket is open only while scan(...) runs, so the probing must be done by the time scan returns.
 * Callbacks are checked only after the main looper is idled.
 */
package com.lanrevo.antipeep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import com.lanrevo.antipeep.helper.LANScanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

/**
 * The phone's Wi-Fi address is set inside 127.0.0.0/8, so every probe goes to this machine.
 */
@RunWith(RobolectricTestRunner.class)
public class LANScannerTest extends ToolsTestEnv {

    /** Sets the Wi-Fi address 127.0.0.1 with netmask 255.255.255.252: hosts 127.0.0.1 and .2. */
    static void setLoopbackWifi() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        WifiManager wm = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setInetAddress(InetAddress.getByName("127.0.0.1"));
        shadowOf(wm).setConnectionInfo(info);
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.netmask = Integer.reverseBytes(0xFFFFFFFC);
        shadowOf(wm).setDhcpInfo(dhcp);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected TYPE_WIFI network is what isWifiAvailable needs, as the second test shows.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** Listens on 127.0.0.1 on the first free port of those the scanner probes. */
    static ServerSocket listenOnProbedPort() throws Exception {
        // Tries the ports in order; when a bind fails, for example because the port is in use,
        // that socket is closed and the next port is tried, and if all five fail the method
        // throws.
        for (int port : new int[]{34567, 37777, 8554, 8000, 554}) {
            ServerSocket server = new ServerSocket();
            try {
                server.bind(new InetSocketAddress("127.0.0.1", port));
                return server;
            } catch (Exception busy) {
                server.close();
            }
        }
        throw new IllegalStateException("no probed port free");
    }

    @Test
    public void scanFindsTheHostThatAnswersAndFinishesOnce() throws Exception {
        setLoopbackWifi();
        List<String> found = new ArrayList<>();
        // A one-element array lets the anonymous listener increment a count held by the enclosing
        // method.
        int[] finished = {0};
        try (ServerSocket ignored = listenOnProbedPort()) {
            LANScanner.get().scan(new LANScanner.OnScanListener() {
                @Override
                public void onFound(LANScanner.Device device) {
                    found.add(device.getIp());
                }

                @Override
                public void onFinished() {
                    finished[0]++;
                }
            });
        }
        // Runs any callbacks posted to the main looper before the found list and finish count are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(found.toString(), found.contains("127.0.0.1"));
        // onFinished must fire exactly once for the whole scan.
        assertEquals(1, finished[0]);
    }

    @Test
    public void wifiAvailableOnlyWithAConnectedWifiNetwork() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        // A connected mobile network alone does not count; once setLoopbackWifi makes Wi-Fi the
        // active network, the check passes.
        assertFalse(LANScanner.isWifiAvailable(app));
        setLoopbackWifi();
        assertTrue(LANScanner.isWifiAvailable(app));
    }
}
