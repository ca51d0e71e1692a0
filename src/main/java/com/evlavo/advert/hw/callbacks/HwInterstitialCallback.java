package com.evlavo.advert.hw.callbacks;

/**
 * Interstitial ads also report that the shown ad was dismissed.
 */
public interface HwInterstitialCallback extends HwAdBaseCallback {
    void onAdDismiss();
}
