// Stand-in for Huawei Ads Kit (HMS Ads SDK), com.huawei.hms.ads: an ad service that is not rebuilt.
// Only the members the app calls; loads answer with a placeholder "AD" view.
package com.huawei.hms.ads;

import standin.AdPlaceholder;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private AdListener listener = new AdListener();
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdId(String adId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdParam param) {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            listener.onAdLoaded();
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Shows the placeholder page; its close button closes it. */
    public void show(Activity activity) {
        loaded = false;
        AdListener l = listener;
        new AdPlaceholder(new AdPlaceholder.Events() {
            @Override
            public void shown() {
                l.onAdOpened();
            }

            @Override
            public void clicked() {
                l.onAdClicked();
            }

            @Override
            public void skipped() {
                closed();
            }

            @Override
            public void closed() {
                l.onAdClosed();
            }
        }).showPage(activity);
    }
}
