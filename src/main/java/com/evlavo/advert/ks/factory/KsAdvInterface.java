package com.evlavo.advert.ks.factory;

import com.evlavo.advert.ks.callbacks.KsAdBaseCallback;

/**
 * A KS ad factory: loads its ad for a position id (callback from the config) or for a callback.
 */
public interface KsAdvInterface {
    void load(long posID);

    void loadCallback(KsAdBaseCallback callback);
}
