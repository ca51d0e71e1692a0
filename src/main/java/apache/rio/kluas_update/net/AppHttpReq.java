/*
 * doDownload builds the target File and starts a thread that runs download. It then posts the
 * outcome to a Handler on the main looper. download streams the response body to disk and calls
 * inProgress on that worker thread whenever the whole-percent value changes. Any IOException,
 * including a non-200 status, deletes the partial file and reports the exception's text.
 */
package apache.rio.kluas_update.net;

import android.os.Handler;
import android.os.Looper;

import apache.rio.kluas_update.listener.UpdateListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a file with HTTP GET on a worker thread into dir + the last path segment of the url.
 * Progress (percent) is reported from the worker; success and failure on the main thread.
 */
public class AppHttpReq {

    public static void doDownload(final String url, final String dir, final UpdateListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            // The name is taken from the url's last '/' onward, slash included, so dir should not
            // end in one. For example, dir "/sdcard/app" and a url ending in "/a/app.apk" give
            // "/sdcard/app/app.apk". A query string stays part of the name.
            File file = new File(dir + url.substring(url.lastIndexOf("/")));
            try {
                download(url, file, listener);
                main.post(() -> listener.onSuccess(file.getPath()));
            } catch (IOException e) {
                // Removes the partly written file so that no truncated file is left at the path a
                // success would report.
                file.delete();
                main.post(() -> listener.onFailed(e.toString()));
            }
        }).start();
    }

    private static void download(String url, File file, UpdateListener listener) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        // Allows 15 s for connecting and 15 s for each blocking read; a timeout surfaces as an
        // IOException and so as onFailed.
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(15000);
        try {
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + conn.getResponseCode());
            }
            // This is -1 when the server sends no length; total > 0 then fails and progress stays
            // at 0.
            long total = conn.getContentLengthLong();
            long done = 0;
            int lastPercent = -1;
            byte[] buf = new byte[8192];
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                int len;
                while ((len = in.read(buf)) != -1) {
                    out.write(buf, 0, len);
                    done += len;
                    // Multiplying before dividing keeps whole percents, and done * 100 is a long,
                    // so large files do not overflow. For example, 4096 of 8192 bytes gives 50.
                    int percent = total > 0 ? (int) (done * 100 / total) : 0;
                    // Only changes are passed on, so at most 101 calls (0 to 100) are made however
                    // many buffers are read.
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        listener.inProgress(percent);
                    }
                }
            }
        } finally {
            conn.disconnect();
        }
    }
}
