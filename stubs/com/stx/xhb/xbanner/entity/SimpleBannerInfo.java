// Stand-in for XBanner (com.stx.xhb.xbanner.entity.SimpleBannerInfo, xiaohaibin/XBanner, not
// only): base for banner data with no title by default.
package com.stx.xhb.xbanner.entity;

public abstract class SimpleBannerInfo implements BaseBannerInfo {
    @Override
    public String getXBannerTitle() {
        return null;
    }
}
