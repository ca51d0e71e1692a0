// Stand-in for the Tencent GDT (YLH) ad SDK, com.qq.e: an ad service that is not rebuilt. Only the
// members the app calls; loads answer with a placeholder "AD" view.
package com.qq.e.ads.banner2;

import com.qq.e.comm.util.AdError;

public interface UnifiedBannerADListener {
    void onNoAD(AdError error);

    void onADReceive();

    void onADExposure();

    void onADClosed();

    void onADClicked();

    void onADLeftApplication();

    void onADOpenOverlay();

    void onADCloseOverlay();
}
