/*
 * Holds the config and the shared context, activity and position id used by the Tencent ad
 * loaders. A subclass's loadCallback calls startLoad, which runs initParams, then catchError, then
 * loadAd. Subclasses decide where showAd runs.
 */
package com.evlavo.advert.gdt.factory;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.evlavo.advert.gdt.config.GdtAdConfig;

/**
 * 优量汇 广告  父类
 *
 */
public abstract class AbstarctGDTAdFacroty implements GdtAdvInterface {
    private static final String TAG = "AbstarctCsjAdFacroty";
    protected GdtAdConfig mConfig;
    protected Context mContext;
    protected FragmentActivity mActivity;
    protected String mPosId;


    public AbstarctGDTAdFacroty(GdtAdConfig config) {
        mConfig = config;

    }

    /**
     * 初始化必要参数
     */
    protected abstract void initParams();


    /**
     * 捕获异常
     */
    protected abstract boolean catchError();

    /**
     * 加载广告
     */
    protected abstract void loadAd();

    /**
     * 展示广告
     */
    protected abstract void showAd();

    /**
     * 入口
     */
    protected void startLoad() {
        // Must run before catchError, because the checks read the fields this step fills from the
        // config.
        initParams();
        //捕获异常
        if (catchError()) {
            // A true result ends the load here, so loadAd never runs with a missing activity,
            // context or container.
            return;
        }
        loadAd();
    }
}
