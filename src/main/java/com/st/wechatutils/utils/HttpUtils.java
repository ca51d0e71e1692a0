/*
 * Runs each GET on its own new thread; doGet reads the whole body and disconnects, and doGetAsyn
 * hands that body to the callback on the same worker thread, so UI work must be posted from inside
 * it.
 */
package com.st.wechatutils.utils;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * HTTP GET on a worker thread; the body is handed to the callback on that thread. A request that
 * gets no answer is logged and not called back.
 */
public class HttpUtils {

    private static final String TAG = "HttpUtils";

    public interface CallBack {
        void onRequestComplete(String result);
    }

    public static void doGetAsyn(final String urlStr, final CallBack callBack) {
        new Thread(() -> {
            String result;
            try {
                result = doGet(urlStr);
            } catch (IOException e) {
                Log.e(TAG, "GET failed: " + urlStr, e);
                return;
            }
            if (callBack != null) {
                callBack.onRequestComplete(result);
            }
        }).start();
    }

    private static String doGet(String urlStr) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(urlStr).openConnection();
        // Connecting and reading may each take up to 5 seconds before a SocketTimeoutException, an
        // IOException, ends the request.
        conn.setConnectTimeout(5000);
        conn.setReadTimeout(5000);
        try {
            // Statuses of 400 and up read the error stream, so error bodies reach the callback
            // like success bodies; a null stream gives an empty string.
            InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            int len;
            while (in != null && (len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            return out.toString("UTF-8");
        } finally {
            conn.disconnect();
        }
    }
}
