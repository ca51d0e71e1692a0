package com.evlavo.advert.gdt.callback;

/**
 * Banner ads also report leaving the app and the overlay.
 */
public interface GDTBannerCallback extends GDTAdBaseCallback {
    void onADLeftApplication();

    void onADOpenOverlay();

    void onADCloseOverlay();
}
