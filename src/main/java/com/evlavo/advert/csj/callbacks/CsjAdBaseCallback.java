package com.evlavo.advert.csj.callbacks;

/**
 * Events every CSJ ad reports to its caller. onAdSkip ends the ad's turn.
 */
public interface CsjAdBaseCallback {
    void onAdClicked(int type);

    void onAdSkip();

    void onAdClose();

    void onError(int code, String message);
}
