// Stand-in for XBanner (com.stx.xhb.xbanner.entity.BaseBannerInfo, xiaohaibin/XBanner, not served):
// one banner page's data, handed back to the app's image loader and click listener.
package com.stx.xhb.xbanner.entity;

public interface BaseBannerInfo {
    Object getXBannerUrl();

    String getXBannerTitle();
}
