package com.evlavo.advert.hw.callbacks;

/**
 * Splash ads: timeout, show/hide of the view, end of the countdown; onAdSkip ends the splash.
 */
public interface HwSplashCallback extends HwAdBaseCallback {
    void onTimeout();

    void onShow();

    void onHide();

    void onAdTimeOver();
}
