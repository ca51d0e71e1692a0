package com.evlavo.commonapi.bean.response;

/**
 * The latest app version. updateType says how to update: 1 in the app with a dialog, 2 in the
 * app at once, 3 through an app market.
 */
public class AppUpdateInfo {
    private int versionSn;
    private String versionName;
    private String description = "";
    private String appUrl;
    private String updateTime;
    private String md5;
    private String marketNames;
    private boolean needUpdate;
    private int updateType;

    public int getVersionSn() {
        return versionSn;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getDescription() {
        return description;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getMd5() {
        return md5;
    }

    public String getMarketNames() {
        return marketNames;
    }

    public boolean isNeedUpdate() {
        return needUpdate;
    }

    public boolean isInnerUpdate() {
        return updateType == 1;
    }

    public boolean isForceUpdate() {
        return updateType == 2;
    }

    public boolean isMarketUpdate() {
        return updateType == 3;
    }
}
