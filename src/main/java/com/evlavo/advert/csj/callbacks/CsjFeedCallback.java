package com.evlavo.advert.csj.callbacks;

/**
 * Single feed ads also report the dislike reason the user chose.
 */
public interface CsjFeedCallback extends CsjAdBaseCallback {
    void onDisLike(String name);
}
