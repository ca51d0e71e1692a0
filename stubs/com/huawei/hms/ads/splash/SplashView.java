// Stand-in for Huawei Ads Kit (HMS Ads SDK), com.huawei.hms.ads: an ad service that is not rebuilt.
// Only the members the app calls; loads answer with a placeholder "AD" view.
package com.huawei.hms.ads.splash;

import standin.AdPlaceholder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.huawei.hms.ads.AdParam;

public class SplashView extends FrameLayout {
    private SplashAdDisplayListener displayListener;

    public SplashView(Context context) {
        super(context);
    }

    public void setAdDisplayListener(SplashAdDisplayListener listener) {
        displayListener = listener;
    }

    public void setMediaNameResId(int resId) {
    }

    /** Loads the placeholder splash into this view; skip or the end of its play dismisses it. */
    public void load(String adId, int orientation, AdParam param, SplashAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onAdLoaded();
            removeAllViews();
            addView(new AdPlaceholder(new AdPlaceholder.Events() {
                @Override
                public void shown() {
                    if (displayListener != null) displayListener.onAdShowed();
                }

                @Override
                public void clicked() {
                    if (displayListener != null) displayListener.onAdClick();
                }

                @Override
                public void played() {
                    listener.onAdDismissed();
                }

                @Override
                public void skipped() {
                    listener.onAdDismissed();
                }
            }).splashView(getContext()), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        });
    }

    public void pauseView() {
    }

    public void destroyView() {
        removeAllViews();
    }

    public abstract static class SplashAdLoadListener {
        public void onAdFailedToLoad(int errorCode) {
        }

        public void onAdDismissed() {
        }

        public void onAdLoaded() {
        }
    }
}
