/*
 * Callers pass a config whose type number picks a factory. loadAdv validates the config, creates
 * the factory, stores it in the one shared field and hands it the callback. Only one factory is
 * kept, so a new load replaces the stored one and releaseAd then reaches only the latest. Each
 * failure before loading goes to callback.onError with code 0.
 */
package com.evlavo.advert.csj;

import android.text.TextUtils;

import com.evlavo.advert.csj.adapter.LoadMoreRecyclerView;
import com.evlavo.advert.csj.callbacks.CsjAdBaseCallback;
import com.evlavo.advert.csj.callbacks.CsjFeedListCallback;
import com.evlavo.advert.csj.config.CsjAdConfig;
import com.evlavo.advert.csj.factory.CsjAdvInterface;
import com.evlavo.advert.csj.factory.CsjBannerAdv;
import com.evlavo.advert.csj.factory.CsjDrawAdv;
import com.evlavo.advert.csj.factory.CsjFeedAdv;
import com.evlavo.advert.csj.factory.CsjFeedListAdv;
import com.evlavo.advert.csj.factory.CsjFullScreenVideoAdv;
import com.evlavo.advert.csj.factory.CsjInterstitialAdv;
import com.evlavo.advert.csj.factory.CsjRewardAdv;
import com.evlavo.advert.csj.factory.CsjSplashAdv;
import com.evlavo.utils.ToastUtil;

/**
 * Single shared loader. Picks the factory for the config's type, keeps it for releaseAd and starts
 * the load.
 */
public class CsjAdLoader {

    private CsjAdvInterface mAdv;

    private CsjAdLoader() {
    }

    /**
     * The instance is created when Holder is first loaded, that is, on the first call to get.
     */
    private static class Holder {
        private static CsjAdLoader instance = new CsjAdLoader();
    }

    public static CsjAdLoader get() {
        return CsjAdLoader.Holder.instance;
    }

    public void loadAdv(CsjAdConfig config, CsjAdBaseCallback callback) {
        if (!checkConfig(config, callback)) {
            return;
        }
        // For type 9 this path builds the feed-list factory without a list view; the overload
        // below is the one that passes the view.
        CsjAdvInterface adv = getAdvFactory(config);
        if (adv == null) {
            ToastUtil.showLog("广告类型异常错误---- type ：" + config.getType());
            if (callback != null) {
                callback.onError(0, "广告类型异常");
            }
            return;
        }
        // The factory is stored before its load starts, so releaseAd can reach it while the load
        // is still in flight.
        mAdv = adv;
        adv.loadCallback(callback);
    }

    /**
     * Feed list ads (type 9) end the list's loading state, so they need the list view.
     */
    public void loadAdv(CsjAdConfig config, LoadMoreRecyclerView listView, CsjFeedListCallback callback) {
        if (!checkConfig(config, callback)) {
            return;
        }
        // No type check is made here: any config that passes checkConfig is loaded as a feed list.
        mAdv = new CsjFeedListAdv(config, listView);
        mAdv.loadCallback(callback);
    }

    public void releaseAd() {
        if (mAdv != null) {
            mAdv.onRelease();
            mAdv = null;
        }
    }

    /**
     * A null config or an empty position id stops the load. The callback may be null, in which
     * case the failure is only logged.
     */
    private boolean checkConfig(CsjAdConfig config, CsjAdBaseCallback callback) {
        if (config == null || TextUtils.isEmpty(config.getPosId())) {
            ToastUtil.showLog("广告参数异常，暂不加载广告");
            if (callback != null) {
                callback.onError(0, "广告参数异常");
            }
            return false;
        }
        return true;
    }

    private CsjAdvInterface getAdvFactory(CsjAdConfig config) {
        // Types 4 and 5 share the interstitial factory, which itself accepts either. Any other
        // number, 0 included, gives null.
        switch (config.getType()) {
            case 1:
                return new CsjSplashAdv(config);
            case 2:
                return new CsjRewardAdv(config);
            case 3:
                return new CsjFullScreenVideoAdv(config);
            case 4:
            case 5:
                return new CsjInterstitialAdv(config);
            case 6:
                return new CsjFeedAdv(config);
            case 7:
                return new CsjDrawAdv(config);
            case 8:
                return new CsjBannerAdv(config);
            case 9:
                return new CsjFeedListAdv(config);
            default:
                return null;
        }
    }
}
