// Stand-in for the Tencent GDT (YLH) ad SDK, com.qq.e: an ad service that is not rebuilt. Only the
// members the app calls; loads answer with a placeholder "AD" view.
package com.qq.e.ads.interstitial2;

import standin.AdPlaceholder;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.ads.cfg.VideoOption;

public class UnifiedInterstitialAD {
    private final Activity activity;
    private UnifiedInterstitialADListener listener;
    private boolean valid;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            valid = true;
            listener.onADReceive();
            listener.onRenderSuccess();
        });
    }

    public boolean isValid() {
        return valid;
    }

    /** Shows the placeholder page; its close button closes it. */
    public void show() {
        valid = false;
        UnifiedInterstitialADListener l = listener;
        new AdPlaceholder(new AdPlaceholder.Events() {
            @Override
            public void shown() {
                l.onADOpened();
                l.onADExposure();
            }

            @Override
            public void clicked() {
                l.onADClicked();
            }

            @Override
            public void skipped() {
                closed();
            }

            @Override
            public void closed() {
                l.onADClosed();
            }
        }).showPage(activity);
    }

    public void close() {
    }

    public void destroy() {
        listener = null;
    }

    public void setMediaListener(UnifiedInterstitialMediaListener listener) {
    }

    public void setVideoOption(VideoOption option) {
    }
}
