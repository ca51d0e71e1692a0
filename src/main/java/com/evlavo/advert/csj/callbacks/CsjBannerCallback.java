package com.evlavo.advert.csj.callbacks;

/**
 * Banner ads also report the dislike reason the user chose.
 */
public interface CsjBannerCallback extends CsjAdBaseCallback {
    void onDisLike(String name);
}
