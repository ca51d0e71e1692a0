/*
 * Reads screen size and density from the context's display metrics and keeps one random
 * per-install id in the default SharedPreferences under the key me_device_id. Both id getters
 * share that key, so the string and UUID forms always describe the same value once it is stored.
 */
package com.evlavo.utils;

import android.content.Context;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.util.UUID;

public class PackageUtil {
    // 获取屏幕高度(px)
    public static int Height(Context mContext) {
        return mContext.getResources().getDisplayMetrics().heightPixels;
    }

    // 获取屏幕宽度(px)
    public static int Width(Context mContext) {
        return mContext.getResources().getDisplayMetrics().widthPixels;
    }

    // 获取屏幕密度
    public static float Density(Context mContext) {
        return mContext.getResources().getDisplayMetrics().density;
    }

    // 获取屏幕密度DPI, 160 120 240
    public static int DensityDpi(Context mContext) {
        return mContext.getResources().getDisplayMetrics().densityDpi;
    }


    /**
     * The first call generates a random UUID and saves it with apply(), which writes
     * asynchronously; later calls return the stored string.
     */
    public static String getCustomDeviceID(Context mContext) {
        String idStr = PreferenceManager.getDefaultSharedPreferences(mContext).getString("me_device_id", null);
        if (TextUtils.isEmpty(idStr)) {
            idStr = UUID.randomUUID().toString();
            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("me_device_id", idStr).apply();
        }
        return idStr;
    }

    public static UUID getCustomUUID(Context mContext) {
        String idStr = PreferenceManager.getDefaultSharedPreferences(mContext).getString("me_device_id", null);
        UUID uuid;
        if (TextUtils.isEmpty(idStr)) {
            uuid = UUID.randomUUID();
            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("me_device_id", uuid.toString()).apply();
        } else {
            // UUID.fromString throws IllegalArgumentException if the stored string is not in UUID
            // form.
            uuid = UUID.fromString(idStr);
        }
        return uuid;
    }

    public static int getCustomUUIDToId(Context context) {
        // Masking clears the sign bit so the result lies in 0..2147483647; a hash of -1 becomes
        // 2147483647.
        return getCustomUUID(context).hashCode() & 0x7FFFFFFF;
    }

    public static String getDeviceId(Context context) {
        return getCustomDeviceID(context);
    }
}
