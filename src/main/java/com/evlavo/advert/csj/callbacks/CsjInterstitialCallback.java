package com.evlavo.advert.csj.callbacks;

/**
 * Interstitial ads also report that the shown ad was dismissed.
 */
public interface CsjInterstitialCallback extends CsjAdBaseCallback {
    void onAdDismiss();
}
