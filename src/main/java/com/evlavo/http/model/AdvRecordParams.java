/*
 * Body of an ad event report: the app's package, version name and number, brand and channel, then
 * the user id, the event point and the ad id, all set through setters.
 */
package com.evlavo.http.model;

/**
 * Ad event report (point: play_start, play_click, ...).
 */
public class AdvRecordParams {
    private String packageName;
    /**
     * The version is sent twice, as text here and as the int versionSn.
     */
    private String version;
    private int versionSn;
    private String brand;
    private String channel;
    private String uid;
    private String point;
    /**
     * A long that stays 0 if setAdId is never called.
     */
    private long adId;

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVersionSn(int versionSn) {
        this.versionSn = versionSn;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public void setAdId(long adId) {
        this.adId = adId;
    }
}
