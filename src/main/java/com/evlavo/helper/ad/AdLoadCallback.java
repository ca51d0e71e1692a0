package com.evlavo.helper.ad;

/**
 * Told when an ad's turn is over (shown and closed, skipped, failed or not shown at all), so the
 * caller can go on.
 */
public interface AdLoadCallback {
    void onOver();
}
