// Stand-in for the Tencent GDT (YLH) ad SDK, com.qq.e: an ad service that is not rebuilt. Only the
// members the app calls; loads answer with a placeholder "AD" view.
package com.qq.e.ads.splash;

import standin.AdPlaceholder;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ViewGroup;


public class SplashAD {
    private final Activity activity;
    private final SplashADListener listener;

    public SplashAD(Activity activity, String posId, SplashADListener listener, int fetchDelayMs) {
        this.activity = activity;
        this.listener = listener;
    }

    /** Loads the placeholder splash into the container; skip or the end of its play dismisses it. */
    public void fetchAndShowIn(ViewGroup container) {
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onADLoaded(SystemClock.elapsedRealtime() + 30 * 60 * 1000);
            container.removeAllViews();
            container.addView(new AdPlaceholder(new AdPlaceholder.Events() {
                @Override
                public void shown() {
                    listener.onADPresent();
                    listener.onADExposure();
                }

                @Override
                public void clicked() {
                    listener.onADClicked();
                }

                @Override
                public void tick(long leftMs) {
                    listener.onADTick(leftMs);
                }

                @Override
                public void played() {
                    listener.onADDismissed();
                }

                @Override
                public void skipped() {
                    listener.onADDismissed();
                }
            }).splashView(activity));
        });
    }
}
