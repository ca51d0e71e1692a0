/*
 * Initializes the HMS ads SDK through HwAds.init and keeps a static flag, set once init returns,
 * that isInited reports.
 */
package com.evlavo.advert.hw;

import android.content.Context;

import com.huawei.hms.ads.HwAds;

/**
 * depict: 初始化sdk
 */
public class HWSdkInitHelper {
    private static final String TAG = "HwSdkInitHelper";

    private static boolean mInited = false;

    public static void initSdk(Context context) {
        HwAds.init(context);
        mInited = true;
    }

    public static boolean isInited() {
        return mInited;
    }
}
