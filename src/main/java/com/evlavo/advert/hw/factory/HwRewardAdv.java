/*
 * Loads a rewarded ad for config type 2 and shows it as soon as loading succeeds. After the base
 * checks confirm context and activity, loadAd reuses or creates the RewardAd and registers a fresh
 * load listener on each call. On success it calls rewardAdShow, which shows the ad with the shared
 * status listener. That listener reports the reward, the close and show failures to the callback,
 * and onDestroy only drops the ad reference.
 */
package com.evlavo.advert.hw.factory;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.reward.Reward;
import com.huawei.hms.ads.reward.RewardAd;
import com.huawei.hms.ads.reward.RewardAdLoadListener;
import com.huawei.hms.ads.reward.RewardAdStatusListener;
import com.evlavo.advert.hw.callbacks.HwAdBaseCallback;
import com.evlavo.advert.hw.callbacks.HwRewardCallback;
import com.evlavo.advert.hw.config.HwAdConfig;

public class HwRewardAdv extends AbstarctHWAdFacroty {

    private HwRewardCallback mCallback;

    private FragmentActivity mActivity;

    private Context mContext;

    private boolean mIsLoaded = false;

    private RewardAd rewardedAd;

    private boolean mHasShowDownloadActive = false;

    public HwRewardAdv(HwAdConfig hwAdConfig) {
        super(hwAdConfig);
    }

    @Override
    public void loadCallback(HwAdBaseCallback callBack) {
        if (mConfig != null) {
            // Type 2 means reward; mPosId is set first because loadAd passes it to the RewardAd
            // constructor.
            if (mConfig.getType() == 2) {
                mPosId = mConfig.getPosId();
                // A callback of another type is not stored; mCallback keeps whatever an earlier
                // call set.
                if (callBack != null && callBack instanceof HwRewardCallback) {
                    mCallback = (HwRewardCallback) callBack;
                }
                startLoad();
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
        // Clearing the reference makes a later load build a new RewardAd, and stops rewardAdShow
        // from showing one still loading.
        if (rewardedAd != null){
            rewardedAd = null;
        }
    }

    @Override
    protected void initParams() {
        if (mConfig.getContext() != null)
            mContext = mConfig.getContext();
        if (mConfig.getActivity() != null)
            mActivity = mConfig.getActivity();
    }

    @Override
    protected boolean catchError() {
        // Each setup failure reports code 0 plus onAdSkip and returns true, so startLoad never
        // reaches loadAd.
        if (mContext == null) {
            if (mCallback != null) {
                mCallback.onError(0, "上下文context 为null");
                mCallback.onAdSkip();
            }
            return true;
        }
        if (mActivity == null) {
            if (mCallback != null) {
                mCallback.onError(0, "上下文activity 为null");
                mCallback.onAdSkip();
            }
            return true;
        }
        return false;
    }

    @Override
    protected void loadAd() {
        // The RewardAd, tied to the activity and position id of the first load, is reused until
        // onDestroy clears it.
        if (rewardedAd == null){
            rewardedAd = new RewardAd(mActivity, mPosId);
        }
        /** Create an ad listener object. */
        RewardAdLoadListener rewardAdLoadListener = new RewardAdLoadListener() {
            @Override
            public void onRewardAdFailedToLoad(int errorCode) {
                // Load failures forward the SDK code with an empty message and, unlike setup
                // errors, no onAdSkip.
                if (mCallback != null) {
                    mCallback.onError(errorCode, "");
                }
            }

            @Override
            public void onRewardedLoaded() {
                rewardAdShow();
            }
        };
        rewardedAd.loadAd(new AdParam.Builder().build(), rewardAdLoadListener);
    }

    /**
     * Display a rewarded ad.
     */
    private void rewardAdShow() {
        // Shows only once the content has finished loading, and not after onDestroy dropped the
        // ad while it was loading.
        if (rewardedAd != null && rewardedAd.isLoaded()) {
            rewardedAd.show(mActivity, rewardAdStatusListener);
        }
    }

    private RewardAdStatusListener rewardAdStatusListener = new RewardAdStatusListener() {
        @Override
        public void onRewardAdOpened() {

        }

        @Override
        public void onRewarded(Reward reward) {
            // Both calls fire together with fixed values (true, 0, empty, 0, empty) that are not
            // taken from the Reward object.
            if (mCallback != null) {
                mCallback.onVideoComplete();
                mCallback.onRewardVerify(true, 0, "", 0, "");
            }
        }

        // Callers hear of the reward, the close and errors; the open event stops in this listener.
        @Override
        public void onRewardAdClosed() {
            if (mCallback != null) {
                mCallback.onAdClose();
            }
        }

        @Override
        public void onRewardAdFailedToShow(int errorCode) {
            if (mCallback != null) {
                mCallback.onError(errorCode, "");
            }
        }
    };

}
