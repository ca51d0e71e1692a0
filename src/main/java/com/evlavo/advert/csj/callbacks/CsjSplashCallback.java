package com.evlavo.advert.csj.callbacks;

/**
 * Splash ads: onTimeout when no ad came in time, onShow/onHide for the view, onAdTimeOver when
 * the countdown ends (followed by onAdSkip, which ends the splash).
 */
public interface CsjSplashCallback extends CsjAdBaseCallback {
    void onTimeout();

    void onShow();

    void onHide();

    void onAdTimeOver();
}
