// Stand-in for PictureSelector (com.luck.picture.lib.tools.PictureFileUtils, LuckSiege/PictureSelector,
// not served): the picture cache folder of the app (external Pictures files dir, else the cache
// dir) and the call that empties it.
package com.luck.picture.lib.tools;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public final class PictureFileUtils {

    private PictureFileUtils() {
    }

    public static String getDiskCacheDir(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return (dir != null ? dir : context.getCacheDir()).getPath();
    }

    public static void deleteAllCacheDirFile(Context context) {
        File[] files = new File(getDiskCacheDir(context)).listFiles();
        if (files != null) {
            for (File f : files) {
                deleteAll(f);
            }
        }
    }

    private static void deleteAll(File f) {
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) {
                deleteAll(c);
            }
        }
        f.delete();
    }
}
