/*
 * Gson-filled VIP product that is also a multi-type list item, and getItemType picks the item type
 * from validityType.
 */
package com.evlavo.commonapi.bean.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A VIP product. Item type 1 is the lifetime product (validityType 3), 0 the others.
 */
public class Goods implements MultiItemEntity {
    public static final int VALIDITY_FOREVER = 3;

    private int id;
    private String title;
    private String subTitle;
    private double disPrice;
    private double orgPrice;
    private int recommend;
    private int validityType;

    @Override
    public int getItemType() {
        // For example, validityType 3 gives item type 1, while 1, 2 or a missing field (read as 0)
        // give 0.
        return validityType == VALIDITY_FOREVER ? 1 : 0;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public double getDisPrice() {
        return disPrice;
    }

    public double getOrgPrice() {
        return orgPrice;
    }

    public int getRecommend() {
        return recommend;
    }

    public int getValidityType() {
        return validityType;
    }
}
