/*
 * Handles DownloadManager broadcasts. When a download completes, it looks up the local file and
 * opens the system installer if the file's extension maps to the APK MIME type; otherwise it asks
 * the media scanner to index the file. When the download notification is clicked, it removes the
 * clicked downloads and shows a toast saying the download was cancelled.
 */
package com.evlavo.helper.download;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import java.io.File;

public class DownloadReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // Defaults to 0 when the extra is absent, which is the case for notification-click
        // broadcasts.
        long downloadApkId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
        // The lookup runs before the action is checked, so the DownloadManager is queried for
        // every broadcast.
        File appFile = getFileByDownloadId(downloadManager, downloadApkId);
        String action = intent.getAction();
        if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
            if (appFile != null && appFile.exists()) {
                // install returns false for anything that is not an APK, and only those files are
                // handed to the media scanner.
                if (!install(context, appFile)) {
                    scanFile(context, appFile);
                }

            }
        } else if (DownloadManager.ACTION_NOTIFICATION_CLICKED.equals(action)) {
            long[] extraId = intent.getLongArrayExtra(DownloadManager.EXTRA_NOTIFICATION_CLICK_DOWNLOAD_IDS);
            // Removes every download whose id is in the clicked list.
            downloadManager.remove(extraId);
            Toast.makeText(context, "已经取消下载", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 判断是否为APK文件，是则跳转到系统安装界面，并返回true
     */
    private boolean install(Context context, File saveFile) {
        MimeTypeMap myMime = MimeTypeMap.getSingleton();
        // The extension is taken from the absolute path, so a file whose name has no recognised
        // extension gets a null MIME type and is not installed.
        String fileExtension = MimeTypeMap.getFileExtensionFromUrl(saveFile.getAbsolutePath());
        String mimetype = myMime.getMimeTypeFromExtension(fileExtension);

        if (TextUtils.equals(mimetype, "application/vnd.android.package-archive")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // A receiver's context is not an Activity, so the new-task flag is required to start
            // the installer.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                 uri = DownloadProvider.getUriForFile(context, DownloadProvider.getAuthority(context), saveFile);
                 intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            } else {
                 uri = Uri.fromFile(saveFile);
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            context.startActivity(intent);
            return true;
        }
        return false;
    }

    /**
     * 使文件可见通知系统媒体
     */
    private static void scanFile(Context context, File file) {
        // KitKat and later use MediaScannerConnection; older versions fall back to the scan-file
        // broadcast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            MediaScannerConnection.scanFile(context.getApplicationContext(),
                    new String[]{file.getAbsolutePath()}, null, null);
        } else {
            final Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            scanIntent.setData(Uri.fromFile(file));
            context.getApplicationContext().sendBroadcast(scanIntent);
        }
    }

    /**
     * 根据downloadId获取文件
     */
    private File getFileByDownloadId(DownloadManager downloadManager, long downloadId) {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        Cursor cursor = downloadManager.query(query);
        File appFile = null;
        // If no row matches the id, the method returns null and the caller skips both install and
        // scan.
        if (cursor.moveToFirst()) {
            String fileUri = "";
            // Above Android M, the path is parsed from the local URI column; on older versions,
            // the local filename column is read directly.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                String uriString = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                if(uriString != null){
                    fileUri = Uri.parse(uriString).getPath();
                }
            } else {
                fileUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME));
            }

            // A failed download has no local path
            if (fileUri != null) {
                appFile = new File(fileUri);
            }
        }
        cursor.close();
        return appFile;
    }

}
