// Stand-in for the Tencent GDT (YLH) ad SDK, com.qq.e: an ad service that is not rebuilt. Only the
// members the app calls; loads answer with a placeholder "AD" view.
package com.qq.e.ads.interstitial2;

import com.qq.e.comm.util.AdError;

public interface UnifiedInterstitialADListener {
    void onADReceive();

    void onVideoCached();

    void onNoAD(AdError error);

    void onADOpened();

    void onADExposure();

    void onADClicked();

    void onADLeftApplication();

    void onADClosed();

    void onRenderSuccess();

    void onRenderFail();
}
