/*
 * Checks an HW ad config, makes the factory for its type, stores it in mAdv and hands it the
 * callback; pauseView and destroyView then act on that stored factory. mAdv is the only state
 * these calls share. Each successful loadAdv replaces it, so pause and destroy reach only the
 * latest factory. A failed check leaves mAdv as it was.
 */
package com.evlavo.advert.hw;

import android.text.TextUtils;

import com.evlavo.advert.hw.callbacks.HwAdBaseCallback;
import com.evlavo.advert.hw.callbacks.HwAdvInterface;
import com.evlavo.advert.hw.config.HwAdConfig;
import com.evlavo.advert.hw.factory.HwBannerAdv;
import com.evlavo.advert.hw.factory.HwInterstitialAdv;
import com.evlavo.advert.hw.factory.HwRewardAdv;
import com.evlavo.advert.hw.factory.HwSplashAdv;
import com.evlavo.utils.ToastUtil;

/**
 * Single shared loader. Picks the factory for the config's type, keeps it so that the screen can
 * pause and destroy it, and starts the load. The callback may be null.
 */
public class HwAdLoader {

    /**
     * Null until a load passes both checks, and null again after destroyView.
     */
    private HwAdvInterface mAdv;

    private HwAdLoader() {
    }

    private static class Holder {
        private static HwAdLoader instance = new HwAdLoader();
    }

    public static HwAdLoader get() {
        return HwAdLoader.Holder.instance;
    }

    public void loadAdv(HwAdConfig config, HwAdBaseCallback callback) {
        // A config whose position id is null or "" stops here, and mAdv is left as it was.
        if (config == null || TextUtils.isEmpty(config.getPosId())) {
            ToastUtil.showLog("广告参数异常，暂不加载广告");
            if (callback != null) {
                callback.onError(0, "广告参数异常");
            }
            return;
        }
        HwAdvInterface adv = getAdvFactory(config);
        if (adv == null) {
            ToastUtil.showLog("广告类型异常错误---- type ：" + config.getType());
            if (callback != null) {
                callback.onError(0, "广告类型异常");
            }
            return;
        }
        // Set before loadCallback runs, so the factory is kept even if its own checks then fail.
        mAdv = adv;
        adv.loadCallback(callback);
    }

    public void pauseView() {
        if (mAdv != null) {
            mAdv.onPause();
        }
    }

    /**
     * Clearing mAdv after onDestroy makes a second destroyView or a later pauseView do nothing.
     */
    public void destroyView() {
        if (mAdv != null) {
            mAdv.onDestroy();
            mAdv = null;
        }
    }

    /**
     * Types 4 and 5 both make an interstitial, and 1, 2 and 8 make splash, reward and banner; any
     * other id, such as 3, gives null.
     */
    private HwAdvInterface getAdvFactory(HwAdConfig config) {
        switch (config.getType()) {
            case 1:
                return new HwSplashAdv(config);
            case 2:
                return new HwRewardAdv(config);
            case 4:
            case 5:
                return new HwInterstitialAdv(config);
            case 8:
                return new HwBannerAdv(config);
            default:
                return null;
        }
    }
}
