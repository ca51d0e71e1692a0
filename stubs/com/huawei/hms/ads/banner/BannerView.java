// Stand-in for Huawei Ads Kit (HMS Ads SDK), com.huawei.hms.ads: an ad service that is not rebuilt.
// Only the members the app calls; loads answer with a placeholder "AD" view.
package com.huawei.hms.ads.banner;

import standin.AdPlaceholder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;

public class BannerView extends FrameLayout {
    private AdListener listener = new AdListener();

    public BannerView(Context context) {
        super(context);
    }

    public void setAdId(String adId) {
    }

    public void setBannerAdSize(BannerAdSize size) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Shows the placeholder banner; its close button closes it. */
    public void loadAd(AdParam param) {
        new Handler(Looper.getMainLooper()).post(() -> {
            removeAllViews();
            addView(new AdPlaceholder(new AdPlaceholder.Events() {
                @Override
                public void clicked() {
                    listener.onAdClicked();
                }

                @Override
                public void skipped() {
                    removeAllViews();
                    listener.onAdClosed();
                }
            }).adWithButton(getContext(), "×"), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            listener.onAdLoaded();
            listener.onAdOpened();
        });
    }

    public void destroy() {
        removeAllViews();
    }
}
