package com.evlavo.advert.hw.callbacks;

/**
 * A HW ad factory: loads its ad for a callback; pause and destroy follow the screen.
 */
public interface HwAdvInterface {
    void loadCallback(HwAdBaseCallback callback);

    void onPause();

    void onDestroy();
}
