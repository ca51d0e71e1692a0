package com.evlavo.advert.ks.callbacks;

/**
 * Interstitial ads: show, play start and end, skip, and the manual close that ends them.
 */
public interface KsInterstitialAdCallback extends KsAdBaseCallback {
    void onAdShow();

    void onAdPlayStart();

    void onAdPlayEnd();

    void onSkip();

    void onAdManualClosed();
}
