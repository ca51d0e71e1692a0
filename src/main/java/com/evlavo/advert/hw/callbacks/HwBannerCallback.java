package com.evlavo.advert.hw.callbacks;

/**
 * Banner ads also report the dislike reason.
 */
public interface HwBannerCallback extends HwAdBaseCallback {
    void onDisLike(String name);
}
