package com.evlavo.advert.ks.callbacks;

/**
 * Reward videos: close, play start and end, and the reward verification.
 */
public interface KsRewardVideoCallback extends KsAdBaseCallback {
    void onClose();

    void onAdPlayStart();

    void onAdPlayEnd();

    void onRewardVerify();
}
