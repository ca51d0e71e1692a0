// Stand-in for the Tencent GDT (YLH) ad SDK, com.qq.e: an ad service that is not rebuilt. Only the
// members the app calls; loads answer with a placeholder "AD" view.
package com.qq.e.ads.banner2;

import standin.AdPlaceholder;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;


public class UnifiedBannerView extends FrameLayout {
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
    }

    /** Shows the placeholder banner; its close button closes it. */
    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(() -> {
            removeAllViews();
            addView(new AdPlaceholder(new AdPlaceholder.Events() {
                @Override
                public void clicked() {
                    listener.onADClicked();
                }

                @Override
                public void skipped() {
                    removeAllViews();
                    listener.onADClosed();
                }
            }).adWithButton(getContext(), "×"), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            listener.onADReceive();
            listener.onADExposure();
        });
    }

    public void setRefresh(int seconds) {
    }

    public void destroy() {
        removeAllViews();
    }
}
