/*
 * Writes a small file into the app's external files directory and enqueues a DownloadManager
 * request pointed at it. It then broadcasts ACTION_DOWNLOAD_COMPLETE with the returned id. It
 * checks that the next started activity is an install view intent whose content URI comes from the
 * download file provider and reads back the same bytes.
 */
package com.evlavo.helper.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class DownloadReceiverTest {

    @Test
    public void completedApkGoesToTheInstallerThroughTheProvider() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        byte[] content = "PK apk bytes".getBytes("UTF-8");
        File apk = new File(app.getExternalFilesDir(null), "update.apk");
        // The file has to exist before the broadcast, because the content URI is later opened and
        // must return these bytes.
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write(content);
        }
        DownloadManager dm = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // Only the id returned by enqueue is passed on, as the extra of the completion broadcast.
        long id = dm.enqueue(new DownloadManager.Request(Uri.parse("http://127.0.0.1/update.apk"))
                .setDestinationUri(Uri.fromFile(apk)));

        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        // Idling the main looper delivers the broadcast to its receiver before the started
        // activity is read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.peltenia.fangtoukui.download.fileprovider", install.getData().getAuthority());
        // The read-permission grant flag is what lets the receiving installer open a content URI
        // that belongs to this app.
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        try (InputStream in = app.getContentResolver().openInputStream(install.getData())) {
            byte[] read = new byte[content.length];
            // Reading the full length back through the content resolver shows the URI resolves to
            // the file written above.
            assertEquals(content.length, in.read(read));
            assertArrayEquals(content, read);
        }
    }
}
