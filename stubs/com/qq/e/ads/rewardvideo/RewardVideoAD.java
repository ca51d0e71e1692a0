// Stand-in for the Tencent GDT (YLH) ad SDK, com.qq.e: an ad service that is not rebuilt. Only the
// members the app calls; loads answer with a placeholder "AD" view.
package com.qq.e.ads.rewardvideo;

import standin.AdPlaceholder;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;


import java.util.HashMap;
import java.util.Map;

public class RewardVideoAD {
    private final String posId;
    private final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    /** Plays the placeholder video; the reward comes at the end of its play, close ends it. */
    public void showAD(Activity activity) {
        new AdPlaceholder(new AdPlaceholder.Events() {
            @Override
            public void shown() {
                listener.onADShow();
                listener.onADExpose();
            }

            @Override
            public void clicked() {
                listener.onADClick();
            }

            @Override
            public void played() {
                listener.onVideoComplete();
                Map<String, Object> reward = new HashMap<>();
                reward.put("transId", posId + ":" + System.currentTimeMillis());
                listener.onReward(reward);
            }

            @Override
            public void skipped() {
                listener.onADClose();
            }

            @Override
            public void closed() {
                listener.onADClose();
            }
        }).showPage(activity);
    }
}
