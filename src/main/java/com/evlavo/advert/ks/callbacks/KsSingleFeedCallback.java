package com.evlavo.advert.ks.callbacks;

/**
 * Single feed ads (the KS banner) also report the show and the dislike.
 */
public interface KsSingleFeedCallback extends KsAdBaseCallback {
    void onAdShow();

    void onAdDislikeClicked();
}
