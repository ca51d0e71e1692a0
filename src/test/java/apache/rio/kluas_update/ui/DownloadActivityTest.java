/*
 * Checks the update download screen end to end against the server replacement. setUp clears
 * FileProvider's cached roots, then posts an update check for version 17 and keeps the returned
 * update data in info; start passes that data to DownloadActivity as extras and pumps the main
 * looper until the screen finishes or queues another activity. With the server's MD5 the queued
 * intent must be an APK install view through the file provider; with another MD5 the screen must
 * report the download complete, finish, and queue nothing.
 */
package apache.rio.kluas_update.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import apache.rio.kluas_update.R;

import com.evlavo.commonapi.ApiTestEnv;
import com.evlavo.commonapi.bean.response.AppUpdateInfo;
import com.evlavo.server.ServerReplacement;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/** Update download: version, APK and MD5 come from the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class DownloadActivityTest {

    /**
     * Set fresh by setUp before every test from the server's answer.
     */
    private AppUpdateInfo info;

    /** FileProvider keeps its roots per authority in a static map; drop this test's temp dirs. */
    @After
    public void tearDown() throws Exception {
        // Reads the private static field by its name through reflection.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Before
    public void setUp() throws Exception {
        // Runs the same clearing before the test too, so roots cached by any earlier test in this
        // process are gone before the screen resolves its file.
        tearDown();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the update check of version 17, as the app's plain request body sends it
        HttpURLConnection conn = (HttpURLConnection) new URL(ServerReplacement.start()
                + "business-config/common/packageUpdateStatus").openConnection();
        // Enables a request body, which makes HttpURLConnection send a POST.
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = conn.getOutputStream()) {
            out.write(("{\"cipher\":200,\"noAes\":1,\"content\":{\"packageName\":\"" + ApiTestEnv.PKG
                    + "\",\"code\":17}}").getBytes(StandardCharsets.UTF_8));
        }
        // For an error status getInputStream throws, so a refused check fails setUp rather than a
        // test.
        JsonObject body = JsonParser.parseReader(new InputStreamReader(conn.getInputStream(), StandardCharsets.UTF_8))
                .getAsJsonObject();
        info = new Gson().fromJson(body.get("data"), AppUpdateInfo.class);
    }

    /** Opens the download screen with the extras AppUpdateHelper gives it, and waits for its end. */
    private DownloadActivity start(String md5) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadActivity.class)
                .putExtra("Version", info.getVersionName())
                .putExtra("Description", info.getDescription())
                .putExtra("AppUrl", info.getAppUrl())
                .putExtra("md5", md5);
        DownloadActivity activity = Robolectric.buildActivity(DownloadActivity.class, intent).setup().get();
        // Either end condition stops the wait; ApiTestEnv.await fails the test after 15 seconds
        // without one.
        ApiTestEnv.await(() -> activity.isFinishing() || shadowOf(activity).peekNextStartedActivity() != null);
        return activity;
    }

    @Test
    public void downloadsChecksMd5AndStartsInstaller() {
        // The server's own checksum, so the check after download passes.
        DownloadActivity activity = start(info.getMd5());

        Intent install = shadowOf(activity).getNextStartedActivity();
        assertNotNull(install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.peltenia.fangtoukui.download.fileprovider", install.getData().getAuthority());
        // The suffix keeps the leading slash, e.g. a URL ending in /a.apk gives /a.apk, so only a
        // whole final path segment matches.
        String apk = info.getAppUrl().substring(info.getAppUrl().lastIndexOf('/'));
        assertTrue(install.getData().getPath().endsWith(apk));
    }

    @Test
    public void wrongMd5FinishesWithoutInstalling() {
        // 32 hex digits, the length of an MD5, but not the server's value.
        DownloadActivity activity = start("0123456789abcdef0123456789abcdef");

        // the download itself went through; only the check refused it
        assertEquals("下载完成!", ((TextView) activity.findViewById(R.id.it_progress)).getText().toString());
        assertTrue(activity.isFinishing());
        // Nothing was queued, so no installer was started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
