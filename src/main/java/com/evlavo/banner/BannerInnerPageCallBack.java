package com.evlavo.banner;

/**
 * Opens an inner page of the app for a banner of link type 10.
 */
public interface BannerInnerPageCallBack {
    void goInnerPage(String innerType);
}
