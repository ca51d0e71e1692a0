/*
 * Describes an ad slot record that LitePal can persist, because the class extends LitePalSupport.
 * It stores a package name, firm and type ids and names, app and code ids, a site name and number,
 * a width, a height and an index id. Most members are plain getters and setters. setName and
 * setAdSiteNo return this, so those two can be chained. toString renders the object as JSON with
 * Gson.
 */
package com.evlavo.bean;

import com.google.gson.Gson;

import org.litepal.crud.LitePalSupport;

/**
 * 广告位set
 */
public class AdvMsgBean extends LitePalSupport {

    private long id;
    private String packageName;
    /**
     * Declared as Integer, unlike adTypeId and adSiteNo, so this field can hold null and its
     * getter can return null.
     */
    private Integer adFirmId;
    private String adFirmName;
    private int adTypeId;
    private String adTypeName;
    private String adAppId;
    private String adCodeId;
    private String adSite;
    private String name;
    /**
     * Stored as a primitive but exposed through Integer in the constructor, getter and setter.
     * Passing null to setAdSiteNo, or null for adTypeId or adSiteNo in the constructor, throws
     * NullPointerException when the value is unboxed.
     */
    private int adSiteNo;
    private int width;
    private int height;
    private long adIndexId;


    public AdvMsgBean() {

    }

    /**
     * Sets every field except width and height, which stay 0 until their setters are called.
     */
    public AdvMsgBean(long id, String packageName, Integer adFirmId, String adFirmName, Integer adTypeId, String adTypeName
            , String adAppId, String adCodeId, String adSite, String name, Integer adSiteNo, long adIndexId) {
        this.id = id;
        this.packageName = packageName;
        this.adFirmId = adFirmId;
        this.adFirmName = adFirmName;
        this.adTypeId = adTypeId;
        this.adTypeName = adTypeName;
        this.adAppId = adAppId;
        this.adCodeId = adCodeId;
        this.adSite = adSite;
        this.name = name;
        this.adSiteNo = adSiteNo;
        this.adIndexId = adIndexId;
    }

    public long getAdIndexId() {
        return adIndexId;
    }

    public String getName() {
        return name;
    }

    public AdvMsgBean setName(String name) {
        this.name = name;
        return this;
    }

    /**
     * Autoboxes the primitive field, so the result is never null. An unset value comes back as 0.
     */
    public Integer getAdSiteNo() {
        return adSiteNo;
    }

    public AdvMsgBean setAdSiteNo(Integer adSiteNo) {
        this.adSiteNo = adSiteNo;
        return this;
    }

    public void setAdIndexId(long adIndexId) {
        this.adIndexId = adIndexId;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public Integer getAdFirmId() {
        return adFirmId;
    }

    public void setAdFirmId(Integer adFirmId) {
        this.adFirmId = adFirmId;
    }

    public String getAdFirmName() {
        return adFirmName;
    }

    public void setAdFirmName(String adFirmName) {
        this.adFirmName = adFirmName;
    }

    public int getAdTypeId() {
        return adTypeId;
    }

    public void setAdTypeId(int adTypeId) {
        this.adTypeId = adTypeId;
    }

    public String getAdTypeName() {
        return adTypeName;
    }

    public void setAdTypeName(String adTypeName) {
        this.adTypeName = adTypeName;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public String getAdAppId() {
        return adAppId;
    }

    public void setAdAppId(String adAppId) {
        this.adAppId = adAppId;
    }

    public String getAdCodeId() {
        return adCodeId;
    }

    public void setAdCodeId(String adCodeId) {
        this.adCodeId = adCodeId;
    }

    public String getAdSite() {
        return adSite;
    }

    public void setAdSite(String adSite) {
        this.adSite = adSite;
    }

    /**
     * Builds a new Gson on each call and serializes this object's fields. With Gson's default
     * settings, null fields such as an unset adFirmId are left out of the output.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
