package com.evlavo.helper.ad;

/**
 * Splash ads also report whether the ad view is showing; a GDT splash ends with onGDTOver.
 */
public interface AdSpalshLoadCallback extends AdLoadCallback {
    void onShowStatus(boolean show);

    void onGDTOver();
}
