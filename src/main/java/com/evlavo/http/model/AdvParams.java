/*
 * Body of the ad list request. It has only setters, so the caller fills it field by field.
 */
package com.evlavo.http.model;

/**
 * Ad list request.
 */
public class AdvParams {
    private int versionSn;
    private String channel;
    private String packageName;
    /**
     * Fields left unset keep their defaults: 0 for the ints and null for the Strings.
     */
    private int adTypeId;
    private String adSite;

    public void setVersionSn(int versionSn) {
        this.versionSn = versionSn;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setAdTypeId(int adTypeId) {
        this.adTypeId = adTypeId;
    }

    public void setAdSite(String adSite) {
        this.adSite = adSite;
    }
}
