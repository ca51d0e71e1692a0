package com.evlavo.advert.ks.callbacks;

/**
 * Splash ads: show or hide the ad view; skip() ends the splash.
 */
public interface KsSplashCallback extends KsAdBaseCallback {
    void showAdvView();

    void hideAdvView();

    void skip();

    void manualSkip();
}
