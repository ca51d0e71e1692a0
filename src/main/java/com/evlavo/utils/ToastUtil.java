/*
 * Shows short or long toasts and writes debug log lines. Each toast call catches every Throwable,
 * so a failure such as calling from a thread without a Looper is dropped silently instead of
 * crashing the caller.
 */
package com.evlavo.utils;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public class ToastUtil {

    private final static String TAG = "ToastUtil";

    public static void s(final Context context, final String text) {
        try {
            Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
            toast.show();
        } catch (Throwable ignored) {
        }
    }

    public static void l(final Context context, final String text) {
        try {
            Toast toast = Toast.makeText(context, text, Toast.LENGTH_LONG);
            toast.show();
        } catch (Throwable ignored) {
        }
    }

    /**
     * Shows the error code and message together in one short toast.
     */
    public static void error(final Context context, int code, String msg) {
        try {
            Toast toast = Toast.makeText(context, "onError(), code:" + code + ", msg :" + msg, Toast.LENGTH_SHORT);
            toast.show();
        } catch (Throwable ignored) {
        }
    }

    public static void showLog(Context context, String msg) {
        Log.d(TAG, msg);
    }

    public static void showLog(String msg) {
        Log.d(TAG, msg);
    }

    /**
     * Logs under the caller's tag instead of the class tag.
     */
    public static void showLog(String tag, String msg) {
        Log.d(tag, msg);
    }
}
