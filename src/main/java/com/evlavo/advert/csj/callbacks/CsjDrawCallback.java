/*
 * Callback contract for draw ads, adding a hook for one rendered native ad proxy and a hook for a
 * list of loaded feed ad proxies.
 */
package com.evlavo.advert.csj.callbacks;

import com.evlavo.advert.csj.proxy.CsjNativeAdProxy;

import java.util.List;

public interface CsjDrawCallback extends CsjAdBaseCallback {

    /**
     * 广告渲染成功的回调
     */
    void onRenderSuccess(CsjNativeAdProxy adProxy);

    /**
     * 流式广告的回调
     */
    void onFeedAdLoad(List<CsjNativeAdProxy> list);
}
