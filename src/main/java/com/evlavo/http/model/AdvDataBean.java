package com.evlavo.http.model;

import com.evlavo.bean.AdvBannerBean;
import com.evlavo.bean.StBannerBean;

import java.util.List;

/**
 * One ad placement of the ad list: firm (1 CSJ, 2 GDT, 3 KS, 8 HW), type, site, and for type 12
 * the app's own banners.
 */
public class AdvDataBean {
    private long id;
    private String packageName;
    // int, so that a record whose server field is missing or null reads as 0 (no such firm/type)
    // and can't throw while the splash stores the list
    private int adFirmId;
    private String adFirmName;
    private int adTypeId;
    private String adTypeName;
    private String adAppId;
    private String adCodeId;
    private String adSite;
    private String name;
    private int adSiteNo = 1;
    private AdvBannerBean banner;
    private List<StBannerBean> selfBanner;

    public long getId() {
        return id;
    }

    public String getPackageName() {
        return packageName;
    }

    public Integer getAdFirmId() {
        return adFirmId;
    }

    public String getAdFirmName() {
        return adFirmName;
    }

    public Integer getAdTypeId() {
        return adTypeId;
    }

    public String getAdTypeName() {
        return adTypeName;
    }

    public String getAdAppId() {
        return adAppId;
    }

    public String getAdCodeId() {
        return adCodeId;
    }

    public String getAdSite() {
        return adSite;
    }

    public String getName() {
        return name;
    }

    public Integer getAdSiteNo() {
        return adSiteNo;
    }

    public AdvBannerBean getBanner() {
        return banner;
    }

    public List<StBannerBean> getSelfBanner() {
        return selfBanner;
    }
}
