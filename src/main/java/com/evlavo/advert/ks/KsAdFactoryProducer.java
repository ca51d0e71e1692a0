/*
 * Maps a KS ad config's type id to a new factory instance through a lazily held singleton. Each
 * call builds a fresh factory and keeps none.
 */
package com.evlavo.advert.ks;

import com.evlavo.advert.ks.factory.FeedSingleAdv;
import com.evlavo.advert.ks.factory.FullScreenVideoAdv;
import com.evlavo.advert.ks.factory.IntersititialAdv;
import com.evlavo.advert.ks.factory.KsAdConfig;
import com.evlavo.advert.ks.factory.KsAdvInterface;
import com.evlavo.advert.ks.factory.RewardVideoAdv;
import com.evlavo.advert.ks.factory.SplashScreenAdv;

/**
 * Gives the KS factory for a config's type, or null for a type no factory serves.
 */
public class KsAdFactoryProducer {

    private KsAdFactoryProducer() {
    }

    private static class Holder {
        private static KsAdFactoryProducer instance = new KsAdFactoryProducer();
    }

    public static KsAdFactoryProducer get() {
        return KsAdFactoryProducer.Holder.instance;
    }

    /**
     * Types 1, 2, 3, 4 and 6 give splash, full-screen video, reward video, single feed and
     * interstitial; 5 or any other id returns null, which the caller must check. config must be
     * non-null, since getType is called on it directly.
     */
    public KsAdvInterface getAdvFactory(KsAdConfig config) {
        switch (config.getType()) {
            case 1:
                return new SplashScreenAdv(config);
            case 2:
                return new FullScreenVideoAdv(config);
            case 3:
                return new RewardVideoAdv(config);
            case 4:
                return new FeedSingleAdv(config);
            case 6:
                return new IntersititialAdv(config);
            default:
                return null;
        }
    }
}
