package com.evlavo.http.model;

/**
 * H5 tab list request.
 */
public class H5TabParams {
    private String packageName;

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
