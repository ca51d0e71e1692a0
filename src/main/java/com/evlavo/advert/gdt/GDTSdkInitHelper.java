package com.evlavo.advert.gdt;

import android.content.Context;

import com.qq.e.comm.managers.GDTAdSdk;

/**
 * 腾讯优量汇 广告Sdk初始化 工具类
 *
 */
public class GDTSdkInitHelper {


    private static final String TAG = "GdtSdkInitHelper";
    private static boolean mInited;


    /**
     * 优量汇 广告sdk初始化
     *
     * @param appContext context
     * @param app_id     应用在优量汇的全局唯一ID
     */
    public static void initSdk(Context appContext, String app_id) {
        GDTAdSdk.init(appContext, app_id);
        // Set only after GDTAdSdk.init returns without throwing. Nothing here ever resets it to
        // false.
        mInited = true;
    }


    public static boolean isInited() {
        return mInited;
    }
}
