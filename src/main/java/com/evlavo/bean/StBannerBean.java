/*
 * Read-only LitePal record of one in-app banner: each field maps to a column, and the class
 * exposes only getters, so values are set by LitePal or by JSON parsing. AdvDataBean carries a
 * list of these as its selfBanner.
 */
package com.evlavo.bean;

import org.litepal.crud.LitePalSupport;

/**
 * One of the app's own banners (table). linkType: 0 show only, 10 inner page, 20 in-app H5,
 * 21 browser, 30 WeChat mini program.
 */
public class StBannerBean extends LitePalSupport {
    private long id;
    private long adId;
    private String img;
    private String link;
    private int linkType;
    private String payDns;
    /**
     * A boxed Integer, so a missing value stays null rather than 0; unboxing it without a null
     * check throws.
     */
    private Integer isTransferParams;
    private String wxAppId;
    private String wxUserName;
    private String wxPath;

    public long getId() {
        return id;
    }

    public long getAdId() {
        return adId;
    }

    public String getImg() {
        return img;
    }

    public String getLink() {
        return link;
    }

    public int getLinkType() {
        return linkType;
    }

    public String getPayDns() {
        return payDns;
    }

    public Integer getIsTransferParams() {
        return isTransferParams;
    }

    public String getWxAppId() {
        return wxAppId;
    }

    public String getWxUserName() {
        return wxUserName;
    }

    public String getWxPath() {
        return wxPath;
    }
}
