package com.evlavo.base;

/**
 * Told when the H5 tab list request of AdBaseActivity.getH5TabData has ended, with the server's
 * message or the error text.
 */
public interface TabH5LoadCallback {
    void onLoadFinished(String msg);
}
