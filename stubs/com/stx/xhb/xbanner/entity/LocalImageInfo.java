// Stand-in for XBanner (com.stx.xhb.xbanner.entity.LocalImageInfo, xiaohaibin/XBanner, not
// only): a banner page showing a local drawable resource; its url is the resource id.
package com.stx.xhb.xbanner.entity;

public class LocalImageInfo extends SimpleBannerInfo {

    private final int bannerRes;

    public LocalImageInfo(int bannerRes) {
        this.bannerRes = bannerRes;
    }

    @Override
    public Object getXBannerUrl() {
        return bannerRes;
    }
}
