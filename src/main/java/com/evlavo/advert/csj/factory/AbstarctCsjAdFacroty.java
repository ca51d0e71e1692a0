/*
 * Base for ad loaders that holds the request config, the SDK native handle and the slot id for its
 * subclasses, and fixes a three-step load order. startLoad runs initParams to copy config values
 * into subclass fields, then catchError to validate them, and calls loadAd only if validation
 * passes.
 */
package com.evlavo.advert.csj.factory;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.evlavo.advert.csj.config.CsjAdConfig;

public abstract class AbstarctCsjAdFacroty implements CsjAdvInterface {

    private static final String TAG = "AbstarctCsjAdFacroty";
    protected CsjAdConfig mConfig;
    protected TTAdNative mTTAdNative;
    protected String mPosId;


    public AbstarctCsjAdFacroty(CsjAdConfig config) {
        this.mConfig = config;
    }

    /**
     * 开始加载广告
     */
    protected void startLoad() {
        // Must run before catchError, because the checks read the fields this fills.
        initParams();
        if (catchError()) {
            return;
        }
        loadAd();
    }

    /**
     * 初始化参数
     */
    protected abstract void initParams();

    /**
     * 加载广告
     */
    protected abstract void loadAd();


    /**
     * 错误参数Callback
     *
     * @return 参数有误时返回true
     */
    protected abstract boolean catchError();


}
