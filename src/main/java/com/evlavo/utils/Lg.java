package com.evlavo.utils;

import android.util.Log;

import com.qq.e.comm.util.AdError;

/**
 * Log shortcuts of the ad library.
 */
public class Lg {
    private static final String TAG = "evlavo";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void error(int code, String msg) {
        Log.e(TAG, "error code: " + code + ", msg: " + msg);
    }

    public static void error(AdError error) {
        error(error.getErrorCode(), error.getErrorMsg());
    }
}
