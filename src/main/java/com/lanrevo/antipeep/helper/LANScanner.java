package com.lanrevo.antipeep.helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;

import java.io.Serializable;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;

/**
 * Scans the hosts of the phone's Wi-Fi subnet: each host is probed with short TCP connects to a few
 * ports that cameras commonly open. A host counts as found when one connect succeeds.
 * At most one /24 (254 hosts) is probed, and a scan ends after {@link #SCAN_LIMIT_MS} at the latest.
 * Callbacks arrive on the main thread: onFound once per host, then onFinished exactly once.
 */
public class LANScanner {

    /** http, rtsp, and the ports of common camera and DVR brands. */
    private static final int[] PORTS = {80, 554, 8000, 8080, 8554, 34567, 37777};
    private static final int CONNECT_TIMEOUT_MS = 300;
    private static final long SCAN_LIMIT_MS = 20000;
    /**
     * A silent host takes PORTS x CONNECT_TIMEOUT_MS (2.1 s): 64 threads probe a /24 of silent
     * hosts in four rounds, about 8.4 s, well inside SCAN_LIMIT_MS.
     */
    private static final int THREADS = 64;

    private static LANScanner instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean stopped;
    private volatile ExecutorService pool;

    public static synchronized LANScanner get() {
        if (instance == null) {
            instance = new LANScanner();
        }
        return instance;
    }

    /**
     * True when the active network is a connected Wi-Fi network.
     */
    public static boolean isWifiAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * Blocks until every host is probed, the time limit passes or {@link #stop()} is called.
     */
    public void scan(final OnScanListener listener) {
        stopped = false;
        try {
            List<String> hosts = subnetHosts();
            ExecutorService executor = Executors.newFixedThreadPool(THREADS);
            pool = executor;
            for (final String host : hosts) {
                executor.execute(() -> {
                    if (!stopped && probe(host)) {
                        final Device device = new Device(host);
                        mainHandler.post(() -> listener.onFound(device));
                    }
                });
            }
            executor.shutdown();
            executor.awaitTermination(SCAN_LIMIT_MS, TimeUnit.MILLISECONDS);
            executor.shutdownNow();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (RejectedExecutionException e) {
            // stop() shut the pool while hosts were still being queued
        } finally {
            pool = null;
            // Posted after every onFound, so the listener sees all devices before the end.
            mainHandler.post(listener::onFinished);
        }
    }

    public void stop() {
        stopped = true;
        ExecutorService executor = pool;
        if (executor != null) {
            executor.shutdownNow();
        }
    }

    private boolean probe(String host) {
        for (int port : PORTS) {
            if (stopped) {
                return false;
            }
            try (Socket socket = new Socket()) {
                socket.connect(new InetSocketAddress(host, port), CONNECT_TIMEOUT_MS);
                return true;
            } catch (Exception ignored) {
                // refused or timed out: try the next port
            }
        }
        return false;
    }

    /**
     * The hosts of the Wi-Fi subnet (WifiInfo address, DhcpInfo netmask), at most one /24.
     * Empty when the phone has no Wi-Fi address.
     */
    private static List<String> subnetHosts() {
        List<String> hosts = new ArrayList<>();
        WifiManager wm = (WifiManager) Utils.getApp().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wm == null ? null : wm.getConnectionInfo();
        int ip = info == null ? 0 : Integer.reverseBytes(info.getIpAddress());
        if (ip == 0) {
            return hosts;
        }
        DhcpInfo dhcp = wm.getDhcpInfo();
        int mask = dhcp == null ? 0 : Integer.reverseBytes(dhcp.netmask);
        int prefix = Integer.bitCount(mask);
        if (prefix < 24 || prefix > 32) {
            mask = 0xFFFFFF00;
        }
        int network = ip & mask;
        int broadcast = network | ~mask;
        if (broadcast - network < 2) {
            hosts.add(toAddress(ip));
            return hosts;
        }
        for (int host = network + 1; host < broadcast; host++) {
            hosts.add(toAddress(host));
        }
        return hosts;
    }

    private static String toAddress(int ip) {
        return ((ip >>> 24) & 0xFF) + "." + ((ip >>> 16) & 0xFF) + "." + ((ip >>> 8) & 0xFF) + "." + (ip & 0xFF);
    }

    public interface OnScanListener {
        void onFound(Device device);

        void onFinished();
    }

    /**
     * A host that answered. Plain fields and a no-arg constructor for Gson.
     */
    public static class Device implements Serializable {
        private static final long serialVersionUID = 1L;

        public String ip;

        public Device() {
        }

        public Device(String ip) {
            this.ip = ip;
        }

        public String getIp() {
            return ip;
        }
    }
}
