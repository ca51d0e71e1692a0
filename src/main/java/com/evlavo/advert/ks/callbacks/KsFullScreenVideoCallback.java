package com.evlavo.advert.ks.callbacks;

/**
 * Full-screen videos also report the play start and end and the skip.
 */
public interface KsFullScreenVideoCallback extends KsAdBaseCallback {
    void onAdPlayStart();

    void onAdPlayEnd();

    void onSkippedVideo();
}
