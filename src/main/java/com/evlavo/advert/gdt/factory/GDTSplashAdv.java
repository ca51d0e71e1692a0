/*
 * Fetches a GDT splash for a type-1 config and shows it in the configured container, passing the
 * SplashADListener events to a GDTSplashCallback. It reports start, click and failure points
 * through AdRequestUtils. loadCallback sets the position id and callback, then calls startLoad.
 * initParams copies the context, activity and container; catchError checks them and the
 * full-screen logo; and loadAd builds the SplashAD and calls showAd at once. Unlike the reward
 * flow, fetching and showing are one call into mAdContainer. onDestroy empties the container.
 */
package com.evlavo.advert.gdt.factory;

import android.view.ViewGroup;

import com.evlavo.advert.gdt.callback.GDTAdBaseCallback;
import com.evlavo.advert.gdt.callback.GDTSplashCallback;
import com.evlavo.advert.gdt.config.GdtAdConfig;
import com.evlavo.utils.AdRequestUtils;
import com.evlavo.utils.Lg;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

/**
 * Loads a splash ad into the configured container. The splash ends with onADDismissed, whether it
 * was skipped or its countdown ran out. Acts only on configs whose type is 1.
 */
public class GDTSplashAdv extends AbstarctGDTAdFacroty {
    /** How long the SDK may take to fetch the ad. */
    private static final int FETCH_DELAY = 3000;

    /**
     * Stays null unless the callback given is a GDTSplashCallback.
     */
    private GDTSplashCallback mCallback;
    private ViewGroup mAdContainer;
    private SplashAD splashAD;

    public GDTSplashAdv(GdtAdConfig config) {
        super(config);
    }

    @Override
    public void loadCallback(GDTAdBaseCallback callback) {
        // A null config or any type other than 1 gets onAdSkip, and nothing loads.
        if (mConfig == null || mConfig.getType() != 1) {
            if (callback != null) callback.onAdSkip();
            return;
        }
        this.mPosId = mConfig.getPosId();
        if (callback instanceof GDTSplashCallback) {
            mCallback = (GDTSplashCallback) callback;
        }
        startLoad();
    }

    @Override
    protected void initParams() {
        if (mConfig.getContext() != null) {
            mContext = mConfig.getContext();
        }
        if (mConfig.getActivity() != null) {
            mActivity = mConfig.getActivity();
        }
        if (mConfig.getAdContainer() != null) {
            mAdContainer = mConfig.getAdContainer();
        }
    }

    @Override
    protected boolean catchError() {
        // The checks run in the order activity, context, container, logo, and only the first
        // missing item is reported. A full-screen config needs a non-zero logo resource; a config
        // that isn't full screen passes with logo 0.
        if (mActivity == null) {
            if (mCallback != null) mCallback.onError(0, "activity 为null");
            return true;
        }
        if (mContext == null) {
            if (mCallback != null) mCallback.onError(0, "上下文context 为null");
            return true;
        }
        if (mAdContainer == null) {
            if (mCallback != null) mCallback.onError(0, "mAdContainer 广告容器类为null");
            return true;
        }
        if (mConfig.isFullScreen() && mConfig.getLogoRes() == 0) {
            if (mCallback != null) mCallback.onError(0, "请填充App的logo");
            return true;
        }
        return false;
    }

    @Override
    protected void loadAd() {
        // The SplashAD is built with mActivity rather than mContext, with FETCH_DELAY as its last
        // argument.
        splashAD = new SplashAD(mActivity, mPosId, new SplashADListener() {
            @Override
            public void onADDismissed() {
                Lg.d("onADDismissed");
                if (mCallback != null) {
                    mCallback.onADDismissed();
                }
            }

            // Sends the SDK's code and message to the caller, then reports play_failed.
            @Override
            public void onNoAD(AdError error) {
                Lg.error(error);
                if (mCallback != null) {
                    mCallback.onError(error.getErrorCode(), error.getErrorMsg());
                }
                report("play_failed");
            }

            @Override
            public void onADPresent() {
                Lg.d("onADPresent");
                if (mCallback != null) {
                    mCallback.onShow();
                }
                report("play_start");
            }

            @Override
            public void onADClicked() {
                if (mCallback != null) {
                    mCallback.onAdClicked();
                }
                report("play_click");
            }

            // Countdown ticks are passed on in milliseconds and are not reported.
            @Override
            public void onADTick(long millisUntilFinished) {
                if (mCallback != null) {
                    mCallback.onADTick(millisUntilFinished);
                }
            }

            @Override
            public void onADExposure() {
                Lg.d("onADExposure");
            }

            // The expiry timestamp from the SDK goes to the caller unchanged.
            @Override
            public void onADLoaded(long expireTimestamp) {
                if (mCallback != null) {
                    mCallback.onADLoaded(expireTimestamp);
                }
            }
        }, FETCH_DELAY);
        // Runs right after splashAD is assigned, so showAd finds it set.
        showAd();
    }

    @Override
    protected void showAd() {
        // splashAD is set only in loadAd, so showAd must come after it.
        splashAD.fetchAndShowIn(mAdContainer);
    }

    @Override
    public void onDestroy() {
        // Only the container is emptied; splashAD stays referenced.
        if (mAdContainer != null) {
            mAdContainer.removeAllViews();
        }
    }

    private void report(String point) {
        AdRequestUtils.get().reportAdData(mActivity, mContext.getApplicationContext(), point, mConfig.getIndexId());
    }
}
