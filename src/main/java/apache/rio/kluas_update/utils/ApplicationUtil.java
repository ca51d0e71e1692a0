/*
 * Static Android helpers for handing an APK to the system installer, checking whether packages are
 * installed, launching apps, and comparing a file's MD5 with an expected hex string. They also
 * open an app store or a web search page. The update screen uses installApk and checkFileMd5. The
 * store helpers chain together: downloadFromMarket asks getRomMarket for the device's own store,
 * checks stores with isAppInstalled, and opens the first suitable one through openMarket. The
 * class keeps no state of its own.
 */
package apache.rio.kluas_update.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import apache.rio.kluas_update.provider.DownLoadFileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.URLEncoder;
import java.security.MessageDigest;

public class ApplicationUtil {
    private static final String TAG = "ApplicationUtil";

    public static boolean installApk(Context context, String filePath) {
        try {
            PackageUtil.init(context.getApplicationContext());
            Intent intent = new Intent(Intent.ACTION_VIEW);
            File file = new File(filePath);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The authority must match the provider declared in the manifest, and the file
                // must lie inside that provider's configured paths. Otherwise getUriForFile
                // throws, and the catch below handles it.
                uri = FileProvider.getUriForFile(context, DownLoadFileProvider.getAuthority(), file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(file);
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            Log.e(TAG, "install error :" + e.getMessage());
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 检测某个应用是否安装
     */
    public static boolean checkApkExist(Context context, String packageName) {
        // A null context or an empty package name returns false without querying the package
        // manager.
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            // With this flag the lookup also matches packages that were uninstalled but kept their
            // data.
            context.getPackageManager().getApplicationInfo(packageName,
                    PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            Log.d(TAG, "checkApkExist: " + e.getMessage());
            return false;
        }
    }

    /**
     * 启动一个app
     */
    public static boolean startAppByPackageName(Context context, String packageName) {
        // The launch intent is null when the package is missing or has no launcher activity, and
        // then the method returns false.
        Intent resolveIntent = context.getPackageManager().getLaunchIntentForPackage(
                packageName);
        if (resolveIntent != null) {
            try {
                context.startActivity(resolveIntent);
                return true;
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    /**
     * 通过apk得到包名
     */
    public static String getPackageNameFromApkFile(Context context, String apkPath) {
        // This reads metadata straight from the archive without installing it. It returns an empty
        // string when the file cannot be parsed.
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
        if (info != null) {
            return info.applicationInfo.packageName;
        }
        return "";
    }

    /**
     * 跳转到qq
     */
    public static void openQQ(Context context, String qqNumber) {
        // The custom chat URI is fired only when the target package is installed; otherwise a
        // toast is shown.
        if (isAppInstalled(context, "com.tencent.mobileqq"))
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                    "mqqwpa://im/chat?chat_type=wpa&uin=" + qqNumber)));
        else {
            Toast.makeText(context, "您的设备没有安装qq", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 判断某个应用是否安装
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        boolean installed = false;

        try {
            // Flags 0 fetch only basic info. NameNotFoundException is the signal that the package
            // is not installed.
            pm.getPackageInfo(packageName, 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }

        return installed;
    }

    public static boolean checkFileMd5(String file, final String serverMd5) {
        if (TextUtils.isEmpty(file)) {
            return false;
        }
        return checkFileMd5(new File(file), serverMd5);
    }

    public static boolean checkFileMd5(File file, final String serverMd5) {
        // An empty or literal "null" expected value counts as a pass and skips hashing entirely.
        if (TextUtils.isEmpty(serverMd5) || "null".equalsIgnoreCase(serverMd5)) {
            return true;
        }
        // The file is hashed in 1024-byte chunks, so large files are never held in memory.
        byte[] buffer = new byte[1024];
        int len;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            FileInputStream in = new FileInputStream(file);
            while ((len = in.read(buffer, 0, 1024)) != -1) {
                digest.update(buffer, 0, len);
            }
            in.close();
            // Signum 1 keeps the digest positive, and %032x pads it to 32 lowercase hex digits, so
            // a digest beginning 0x00 still yields "00...". The comparison is case-sensitive, so
            // an uppercase expected value does not match. Any I/O error returns false.
            BigInteger bigInt = new BigInteger(1, digest.digest());
            final String downloadFileMd5 = String.format("%032x", bigInt);
            Log.d(TAG, "download file md5 :" + downloadFileMd5);
            Log.d(TAG, "server   file md5 :" + serverMd5);
            if (TextUtils.equals(serverMd5, downloadFileMd5)) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void downloadFromMarket(Context context, final String marketNames) {
        // marketNames is a comma-separated list of store packages. The device's own store wins if
        // its name appears in the string and it is installed; otherwise the first installed store
        // in list order is used.
        String[] marketPackageNames = marketNames.split(",");
        if (marketPackageNames != null) {
            String romMarketCompany = getRomMarket();
            if (!TextUtils.isEmpty(romMarketCompany) && marketNames.contains(romMarketCompany)) {
                boolean installed = isAppInstalled(context, romMarketCompany);
                if (installed) {
                    openMarket(context, romMarketCompany, PackageUtil.getPackageName());
                    return;
                }
            }
            for (String marketPackageName : marketPackageNames) {
                boolean installed = isAppInstalled(context, marketPackageName);
                if (installed) {
                    openMarket(context, marketPackageName, PackageUtil.getPackageName());
                    return;
                }
            }
            Toast.makeText(context, "您的设备没有安装该应用市场", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The first matching ROM check decides the store package. The method returns null when no
     * check matches.
     */
    private static String getRomMarket() {
        if (RomUtils.is360()) {
            return "com.qihoo.appstore";
        }
        if (RomUtils.isHuawei()) {
            return "com.huawei.appmarket";
        }
        if (RomUtils.isVivo()) {
            return "com.bbk.appstore";
        }
        if (RomUtils.isXiaomi()) {
            return "com.xiaomi.market";
        }
        if (RomUtils.isOppo()) {
            return "com.oppo.market";
        }
        if (RomUtils.isSamsung()) {
            return "com.sec.android.app.samsungapps";
        }
        return null;
    }

    public static void openMarket(Context context, String marketPackageName, String appPackageName) {
        boolean installed = isAppInstalled(context, marketPackageName);
        if (installed) {
            // The market details URI is pinned to the chosen store package. NEW_TASK allows
            // starting it from a non-activity context.
            Uri uri = Uri.parse("market://details?id=" + appPackageName);
            Intent marketIntent = new Intent(Intent.ACTION_VIEW, uri);
            marketIntent.setPackage(marketPackageName);
            marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(marketIntent);
        } else {
            Toast.makeText(context, "您的设备没有安装该应用市场", Toast.LENGTH_SHORT).show();
        }
    }

    public static void openBrowserToBaidu(Context context, String appName) {
        Intent intent;
        try {
            // The app name is URL-encoded as UTF-8 into the search query. UTF-8 is always
            // supported, so the catch only logs.
            Uri uri = Uri.parse("http://www.baidu.com/s?&ie=utf-8&oe=UTF-8&wd=" + URLEncoder.encode(appName, "UTF-8"));
            intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
