package com.evlavo.advert.ks.callbacks;

/**
 * Full-screen videos also report the close, the play start and end and the skip.
 */
public interface KsFullScreenVideoCallback extends KsAdBaseCallback {
    void onClose();

    void onAdPlayStart();

    void onAdPlayEnd();

    void onSkippedVideo();
}
