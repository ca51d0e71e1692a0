/*
 * Shows a splash ad inside a caller's container when the config's type is 1. initParams copies
 * container, context, activity, logo and full-screen flag from the config. catchError stops on any
 * missing view object or on a full-screen request without a logo. loadAd locks the orientation,
 * places a new SplashView in the container and loads in portrait. Two listeners forward load
 * failure, dismissal, display and click to the callback, and onPause and onDestroy pass through to
 * the view.
 */
package com.evlavo.advert.hw.factory;

import android.content.pm.ActivityInfo;
import android.view.ViewGroup;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.splash.SplashAdDisplayListener;
import com.huawei.hms.ads.splash.SplashView;
import com.evlavo.R;
import com.evlavo.advert.hw.callbacks.HwAdBaseCallback;
import com.evlavo.advert.hw.callbacks.HwSplashCallback;
import com.evlavo.advert.hw.config.HwAdConfig;

public class HwSplashAdv extends AbstarctHWAdFacroty {

    private HwSplashCallback mCallback;

    private ViewGroup mContainer;

    private boolean mIsFullScreen;

    private int mLogoRes;

    private static final int AD_TIMEOUT = 10000;

    private static final int MSG_AD_TIMEOUT = 1001;

    /**
     * Replaced on every loadAd; onPause and onDestroy act only on the latest view.
     */
    private SplashView splashView;

    public HwSplashAdv(HwAdConfig config) {
        super(config);
    }

    @Override
    public void loadCallback(HwAdBaseCallback callBack) {
        // Config presence and type 1 are checked together. Any mismatch goes to the passed
        // callback's onAdSkip.
        if (mConfig != null && mConfig.getType() == 1) {
            mPosId = mConfig.getPosId();
            if (callBack != null && callBack instanceof HwSplashCallback) {
                mCallback = (HwSplashCallback) callBack;
            }
            startLoad();
        } else {
            if (callBack != null) callBack.onAdSkip();
        }
    }

    @Override
    public void onPause() {
        if (splashView != null){
            splashView.pauseView();
        }
    }

    @Override
    public void onDestroy() {
        if (splashView != null){
            splashView.destroyView();
        }
    }

    @Override
    protected void initParams() {
        if (mConfig.getAdContainer() != null)
            mContainer = mConfig.getAdContainer();
        if (mConfig.getContext() != null)
            mContext = mConfig.getContext();
        if (mConfig.getActivity() != null)
            mActivity = mConfig.getActivity();
        // Only resources above zero are copied, so mLogoRes otherwise stays 0 and a full-screen
        // request then fails.
        if (mConfig.getLogoRes() > 0) {
            mLogoRes = mConfig.getLogoRes();
        }
        mIsFullScreen = mConfig.isFullScreen();
    }

    @Override
    protected boolean catchError() {
        // Unlike the other ad classes, setup errors here send only onError, with code 0, and no
        // onAdSkip.
        if (mContainer == null) {
            if (mCallback != null) {
                mCallback.onError(0, "adContainer 为null");
            }
            return true;
        }
        if (mActivity == null) {
            if (mCallback != null) {
                mCallback.onError(0, "activity 为null");
            }
            return true;
        }
        if (mContext == null) {
            if (mCallback != null) {
                mCallback.onError(0, "上下文context 为null");
            }
            return true;
        }
        // A full-screen request with mLogoRes 0 fails here; a request that is not full screen
        // never checks the logo.
        if (mIsFullScreen) {
            if (mLogoRes == 0) {
                if (mCallback != null) {
                    mCallback.onError(0, "请填充App的logo");
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void loadAd() {
        // Locks the activity's current orientation before loading; the ad itself is requested in
        // portrait.
        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        AdParam adParam = new AdParam.Builder().build();
        splashView = new SplashView(mActivity);
        // A finishing activity gets no view added, but the load below still runs.
        if (!mActivity.isFinishing()) {
            // Clearing first keeps only this splash view in the container.
            mContainer.removeAllViews();
            mContainer.addView(splashView);
        }
        splashView.setAdDisplayListener(adDisplayListener);
        /** Optional: Set media name. */
        splashView.setMediaNameResId(R.string.app_name);
        /** Load the ad. */
        splashView.load(mPosId, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, adParam, splashAdLoadListener);
    }

    private SplashView.SplashAdLoadListener splashAdLoadListener = new SplashView.SplashAdLoadListener() {
        @Override
        public void onAdFailedToLoad(int errorCode) {
            if (mCallback != null) {
                mCallback.onError(errorCode, "");
            }
        }

        @Override
        public void onAdDismissed() {
            if (mCallback != null) {
                mCallback.onAdSkip();
            }
        }

        @Override
        public void onAdLoaded() {

        }
    };

    private SplashAdDisplayListener adDisplayListener = new SplashAdDisplayListener() {
        @Override
        public void onAdShowed() {
            if (mCallback != null) {
                mCallback.onShow();
            }
        }

        @Override
        public void onAdClick() {
            if (mCallback != null) {
                mCallback.onAdClicked();
            }
        }
    };

}
