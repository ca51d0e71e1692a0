package com.evlavo.advert.gdt.callback;

/**
 * Splash ads: loaded, shown, countdown ticks, and onADDismissed when the splash ends (skipped or played).
 */
public interface GDTSplashCallback extends GDTAdBaseCallback {
    void onShow();

    void onHide();

    void onADLoaded(long expireTimestamp);

    void onADTick(long millisUntilFinished);

    void onADDismissed();
}
