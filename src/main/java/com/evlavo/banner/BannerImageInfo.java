/*
 * Adapts a StBannerBean for the XBanner library: the bean itself is returned as the banner's url
 * object and its id, as text, as the title.
 */
package com.evlavo.banner;

import com.evlavo.bean.StBannerBean;
import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

public class BannerImageInfo extends SimpleBannerInfo {

    private StBannerBean mBanner;

    public BannerImageInfo(StBannerBean banner) {
        this.mBanner = banner;
    }

    @Override
    public Object getXBannerUrl() {
        return mBanner;
    }

    @Override
    public String getXBannerTitle() {
        return String.valueOf(mBanner.getId());
    }
}
