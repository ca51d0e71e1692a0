// Stand-in for Huawei Ads Kit (HMS Ads SDK), com.huawei.hms.ads: an ad service that is not rebuilt.
// Only the members the app calls; loads answer with a placeholder "AD" view.
package com.huawei.hms.ads.reward;

import standin.AdPlaceholder;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.huawei.hms.ads.AdParam;

public class RewardAd {
    private boolean loaded;

    public RewardAd(Context context, String adId) {
    }

    public void loadAd(AdParam param, RewardAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            listener.onRewardedLoaded();
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Plays the placeholder video; the reward comes at the end of its play, close ends it. */
    public void show(Activity activity, RewardAdStatusListener listener) {
        loaded = false;
        new AdPlaceholder(new AdPlaceholder.Events() {
            @Override
            public void shown() {
                listener.onRewardAdOpened();
            }

            @Override
            public void played() {
                listener.onRewarded(new Reward());
            }

            @Override
            public void skipped() {
                listener.onRewardAdClosed();
            }

            @Override
            public void closed() {
                listener.onRewardAdClosed();
            }
        }).showPage(activity);
    }
}
