/*
 * Starts KsAdSDK with the app id, the app name and a night-theme style asset, then records that
 * initialization finished.
 */
package com.evlavo.advert.ks;

import android.content.Context;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;

public class KsSdkInitHelper {
    private static final String TAG = "KsSdkInitHelper";

    private static boolean mInited = false;

    public static void initSdk(Context appContext, String app_id, String app_name) {
        KsAdSDK.init(appContext,
                new SdkConfig.Builder()
                        .appId(app_id)
                        .appName(app_name)
                        .nightThemeStyleAssetsFileName("ks_adsdk_night_styles.xml")
                        .build()
        );
        // Set only after KsAdSDK.init returns normally, so an exception from init leaves isInited
        // false.
        mInited = true;
    }

    public static boolean isInited() {
        return mInited;
    }
}
