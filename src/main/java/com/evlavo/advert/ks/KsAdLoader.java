/*
 * Singleton entry point that asks KsAdFactoryProducer for the ad handler matching a KsAdConfig and
 * starts its request. Both overloads check the config and the ad position first, and on bad input
 * they only log and return, so no callback fires. They differ in where the position and callback
 * come from.
 */
package com.evlavo.advert.ks;

import com.evlavo.advert.ks.callbacks.KsAdBaseCallback;
import com.evlavo.advert.ks.factory.KsAdConfig;
import com.evlavo.advert.ks.factory.KsAdvInterface;
import com.evlavo.utils.ToastUtil;

public class KsAdLoader {

    private KsAdLoader() {
    }

    /**
     * Holder is initialized only when get() first runs, so the instance is created lazily and
     * exactly once, relying on class initialization rather than locking.
     */
    private static class Holder {
        private static KsAdLoader instance = new KsAdLoader();
    }

    public static KsAdLoader get() {
        return KsAdLoader.Holder.instance;
    }

    //根据类型加载需要的广告
    public void loadAdv(KsAdConfig ksAdConfig, long posID) {
        // A position of 0 or below counts as unset; here the position is passed in rather than
        // read from the config.
        if (ksAdConfig == null || posID <= 0) {
            ToastUtil.showLog("广告参数异常，暂不加载广告---- posID：" + posID);
            return;
        }
        KsAdvInterface ksAdvInterface = KsAdFactoryProducer.get().getAdvFactory(ksAdConfig);
        if (ksAdvInterface == null) {
            ToastUtil.showLog("广告类型异常错误---- ksAdvInterface ：" + ksAdvInterface);
            return;
        }
        ksAdvInterface.load(posID);
    }

    public void loadAdv(KsAdConfig ksAdConfig, KsAdBaseCallback callback) {
        if (ksAdConfig == null) {
            ToastUtil.showLog("广告参数异常，暂不加载广告---- config：" + ksAdConfig);
            return;
        }
        if (ksAdConfig.getPosId() <= 0) {
            ToastUtil.showLog("广告位参数异常，暂不加载广告---- config：" + ksAdConfig);
            return;
        }
        KsAdvInterface ksAdvInterface = KsAdFactoryProducer.get().getAdvFactory(ksAdConfig);
        if (ksAdvInterface == null) {
            ToastUtil.showLog("广告类型异常错误---- ksAdvInterface ：" + ksAdvInterface);
            return;
        }
        // The callback is passed on as given, even when null, and the handler checks whether its
        // type fits.
        ksAdvInterface.loadCallback(callback);
    }
}
