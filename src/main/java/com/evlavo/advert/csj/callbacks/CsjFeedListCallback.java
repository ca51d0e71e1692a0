/*
 * Callback contract that adds delivery of loaded feed ads, as a list of native ad proxies, to the
 * base ad callbacks.
 */
package com.evlavo.advert.csj.callbacks;

import com.evlavo.advert.csj.proxy.CsjNativeAdProxy;

import java.util.List;

public interface CsjFeedListCallback extends CsjAdBaseCallback {

    /**
     * 流式广告回调
     */
    void onFeedAdLoad(List<CsjNativeAdProxy> adProxyList);
}
