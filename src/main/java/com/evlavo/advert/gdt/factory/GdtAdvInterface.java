package com.evlavo.advert.gdt.factory;

import com.evlavo.advert.gdt.callback.GDTAdBaseCallback;

/**
 * A GDT ad factory: loads its ad for a callback and destroys it.
 */
public interface GdtAdvInterface {
    void loadCallback(GDTAdBaseCallback callback);

    void onDestroy();
}
