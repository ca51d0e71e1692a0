package com.evlavo.advert.csj;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.evlavo.advert.csj.util.AdException;

/**
 * Initialises the CSJ SDK and hands out its ad manager, which the factories use to create their
 * loaders.
 */
public class CsjSdkInitHelper {
    private static final String TAG = "CsjSdkInitHelper";

    private static boolean mInited = false;

    private static final CsjSdkInitHelper INSTANCE = new CsjSdkInitHelper();

    private CsjSdkInitHelper() {
    }

    public static void init(Context appContext, String appId, String appName) {
        TTAdSdk.init(appContext, new TTAdConfig.Builder()
                .appId(appId)
                .appName(appName)
                .build());
        mInited = true;
    }

    public static boolean isInited() {
        return mInited;
    }

    public static CsjSdkInitHelper get() {
        return INSTANCE;
    }

    /**
     * @throws AdException when the SDK was not initialised with {@link #init}
     */
    public TTAdManager getAdManager() {
        if (!mInited) {
            throw new AdException(AdException.APPLICATION_CONTEXT_IS_NULL);
        }
        return TTAdSdk.getAdManager();
    }
}
