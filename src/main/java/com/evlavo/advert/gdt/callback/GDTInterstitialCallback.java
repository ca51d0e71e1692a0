package com.evlavo.advert.gdt.callback;

/**
 * Interstitial ads also report the render (the ad is then shown) and leaving the app.
 */
public interface GDTInterstitialCallback extends GDTAdBaseCallback {
    void onRenderSuccess();

    void onADLeftApplication();
}
