package com.evlavo.advert.hw.callbacks;

/**
 * Events every HW ad reports to its caller.
 */
public interface HwAdBaseCallback {
    void onAdClicked();

    void onAdSkip();

    void onAdClose();

    void onError(int code, String message);
}
