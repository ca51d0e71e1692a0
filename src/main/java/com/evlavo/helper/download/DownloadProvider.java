/*
 * A FileProvider subclass whose authority is the app package name plus ".download.fileprovider".
 */
package com.evlavo.helper.download;

import android.content.Context;

import androidx.core.content.FileProvider;

public class DownloadProvider extends FileProvider {

    public static String getAuthority(Context mContext) {
        return  mContext.getPackageName()+".download.fileprovider";
    }
}
