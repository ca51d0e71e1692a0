package com.evlavo.advert.csj.factory;

import com.evlavo.advert.csj.callbacks.CsjAdBaseCallback;

/**
 * A CSJ ad factory: loads its ad for a callback and releases it.
 */
public interface CsjAdvInterface {
    void loadCallback(CsjAdBaseCallback callback);

    void onRelease();
}
