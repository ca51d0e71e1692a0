/*
 * Loads an interstitial ad for config types 4 and 5 and shows it as soon as it finishes loading.
 * After the base checks pass for context and activity, loadAd creates a new InterstitialAd on the
 * activity. The listener calls showInterstitial on load and forwards failures, clicks and closes
 * to the callback.
 */
package com.evlavo.advert.hw.factory;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.InterstitialAd;
import com.evlavo.advert.hw.callbacks.HwAdBaseCallback;
import com.evlavo.advert.hw.callbacks.HwInterstitialCallback;
import com.evlavo.advert.hw.config.HwAdConfig;

public class HwInterstitialAdv extends AbstarctHWAdFacroty {

    private HwInterstitialCallback mCallback;

    private InterstitialAd interstitialAd;

    private FragmentActivity mActivity;

    private Context mContext;

    private boolean mHasShowDownloadActive = false;

    public HwInterstitialAdv(HwAdConfig hwAdConfig) {
        super(hwAdConfig);
    }

    @Override
    public void loadCallback(HwAdBaseCallback callBack) {
        if (mConfig != null) {
            // Types 4 and 5 both load an interstitial. Any other type reports onAdSkip to the
            // passed callback.
            if (mConfig.getType() == 5 || mConfig.getType() == 4) {
                mPosId = mConfig.getPosId();
                // A callback of another type is not stored; only a callback kept from an earlier
                // call would then hear events.
                if (callBack != null && callBack instanceof HwInterstitialCallback) {
                    mCallback = (HwInterstitialCallback) callBack;
                }
                startLoad();
            } else {
                if (callBack != null) callBack.onAdSkip();
            }
        } else {
            if (callBack != null) callBack.onAdSkip();
        }
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {
        // Dropping the reference makes showInterstitial do nothing if a load finishes after
        // destroy.
        if (interstitialAd != null){
            interstitialAd = null;
        }
    }

    @Override
    protected void initParams() {
        if (mConfig.getContext() != null)
            mContext = mConfig.getContext();
        // Values are copied only when non-null, so a missing context or activity stays null for
        // catchError.
        if (mConfig.getActivity() != null)
            mActivity = mConfig.getActivity();
    }

    @Override
    protected boolean catchError() {
        // Unlike load failures, these setup errors also send onAdSkip after onError with code 0.
        if (mContext == null) {
            if (mCallback != null) {
                mCallback.onError(0, "上下文context 为null");
                mCallback.onAdSkip();
            }
            return true;
        }
        if (mActivity == null) {
            if (mCallback != null) {
                mCallback.onError(0, "窗口类 Activity为null");
                mCallback.onAdSkip();
            }
            return true;
        }
        return false;
    }

    /**
     * Each call builds a new InterstitialAd with the position id set by loadCallback and a default
     * AdParam.
     */
    @Override
    protected void loadAd() {
        /** Create an InterstitialAd object. */
        interstitialAd = new InterstitialAd(mActivity);
        interstitialAd.setAdId(mPosId);
        interstitialAd.setAdListener(adListener);
        AdParam adParam = new AdParam.Builder().build();
        interstitialAd.loadAd(adParam);

    }

    private AdListener adListener = new AdListener() {
        // Showing here means callers never show the ad themselves.
        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            showInterstitial();
        }

        @Override
        public void onAdFailed(int errorCode) {
            if (mCallback != null) {
                mCallback.onError(errorCode, "");
            }
        }

        @Override
        public void onAdOpened() {
            super.onAdOpened();
        }

        @Override
        public void onAdClicked() {
            super.onAdClicked();
            if (mCallback != null) {
                mCallback.onAdClicked();
            }
        }

        @Override
        public void onAdClosed() {
            super.onAdClosed();
            if (mCallback != null) {
                mCallback.onAdClose();
            }
        }
    };

    private void showInterstitial() {
        // Both checks guard against a reference cleared by onDestroy and against a call before
        // loading finished.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show(mActivity);
        }
    }
}
