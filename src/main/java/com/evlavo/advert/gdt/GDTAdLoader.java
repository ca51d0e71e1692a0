/*
 * Checks a GDT ad config, makes the factory class for its type and hands the callback to that
 * factory's loadCallback. A null config or empty position id, and a type with no factory, each log
 * a message and send onError with code 0 when a callback is given. The loader keeps no reference
 * to the factory it creates.
 */
package com.evlavo.advert.gdt;

import android.text.TextUtils;

import com.evlavo.advert.gdt.callback.GDTAdBaseCallback;
import com.evlavo.advert.gdt.config.GdtAdConfig;
import com.evlavo.advert.gdt.factory.GDTBannerAdv;
import com.evlavo.advert.gdt.factory.GDTInterstitialAdv;
import com.evlavo.advert.gdt.factory.GDTRewardAdv;
import com.evlavo.advert.gdt.factory.GDTSplashAdv;
import com.evlavo.advert.gdt.factory.GdtAdvInterface;
import com.evlavo.utils.ToastUtil;

/**
 * Single shared loader. Picks the factory for the config's type and starts the load.
 */
public class GDTAdLoader {

    private GDTAdLoader() {
    }

    /**
     * Holder idiom: the instance is created when Holder is first loaded, which happens on the
     * first call to get().
     */
    private static class Holder {
        private static GDTAdLoader instance = new GDTAdLoader();
    }

    public static GDTAdLoader get() {
        return GDTAdLoader.Holder.instance;
    }

    public void loadAdv(GdtAdConfig config, GDTAdBaseCallback callback) {
        // A config whose position id is null or "" stops here before any factory is made.
        if (config == null || TextUtils.isEmpty(config.getPosId())) {
            ToastUtil.showLog("广告参数异常，暂不加载广告");
            if (callback != null) {
                callback.onError(0, "广告参数异常");
            }
            return;
        }
        GdtAdvInterface adv = getAdvFactory(config);
        if (adv == null) {
            ToastUtil.showLog("广告类型异常错误---- type ：" + config.getType());
            if (callback != null) {
                callback.onError(0, "广告类型异常");
            }
            return;
        }
        adv.loadCallback(callback);
    }

    /**
     * Type ids 1, 2, 4 and 8 map to splash, reward, interstitial and banner. Any other id, such as
     * 3, gives null and so the type error in loadAdv.
     */
    private GdtAdvInterface getAdvFactory(GdtAdConfig config) {
        switch (config.getType()) {
            case 1:
                return new GDTSplashAdv(config);
            case 2:
                return new GDTRewardAdv(config);
            case 4:
                return new GDTInterstitialAdv(config);
            case 8:
                return new GDTBannerAdv(config);
            default:
                return null;
        }
    }
}
