package com.evlavo.advert.ks.callbacks;

/**
 * Events every KS ad reports to its caller.
 */
public interface KsAdBaseCallback {
    void onAdClick();

    void onError(int code, String msg);
}
