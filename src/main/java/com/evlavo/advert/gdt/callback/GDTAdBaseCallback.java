package com.evlavo.advert.gdt.callback;

/**
 * Events every GDT ad reports to its caller.
 */
public interface GDTAdBaseCallback {
    void onAdClicked();

    void onAdSkip();

    void onAdClose();

    void onError(int code, String message);
}
