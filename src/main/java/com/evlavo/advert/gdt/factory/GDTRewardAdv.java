/*
 * Loads a GDT reward video for a type-2 config and passes its listener events to a
 * GDTRewardCallback, reporting start, click, finish and failure points through AdRequestUtils.
 * loadCallback records the position id and callback and calls startLoad. initParams copies the
 * context and activity, catchError reports a missing one, and loadAd creates the RewardVideoAD and
 * starts its load. Showing is driven by the listener: onVideoCached calls showAd, which plays the
 * video on mActivity. onDestroy drops the ad reference.
 */
package com.evlavo.advert.gdt.factory;

import com.evlavo.advert.gdt.callback.GDTAdBaseCallback;
import com.evlavo.advert.gdt.callback.GDTRewardCallback;
import com.evlavo.advert.gdt.config.GdtAdConfig;
import com.evlavo.utils.AdRequestUtils;
import com.evlavo.utils.Lg;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.Map;

/**
 * Loads a reward video and shows it once it is cached. The reward comes with onReward, the end
 * with onAdClose. Acts only on configs whose type is 2.
 */
public class GDTRewardAdv extends AbstarctGDTAdFacroty {

    /**
     * Stays null when the callback given is not a GDTRewardCallback; events then reach no caller.
     */
    private GDTRewardCallback mCallback;
    private RewardVideoAD rewardVideoAD;

    public GDTRewardAdv(GdtAdConfig config) {
        super(config);
    }

    @Override
    public void loadCallback(GDTAdBaseCallback callback) {
        // A null config or any type other than 2 gets onAdSkip, and nothing loads.
        if (mConfig == null || mConfig.getType() != 2) {
            if (callback != null) callback.onAdSkip();
            return;
        }
        this.mPosId = mConfig.getPosId();
        if (callback instanceof GDTRewardCallback) {
            mCallback = (GDTRewardCallback) callback;
        }
        startLoad();
    }

    @Override
    protected void initParams() {
        // A null value in the config leaves the field unchanged.
        if (mConfig.getContext() != null) {
            mContext = mConfig.getContext();
        }
        if (mConfig.getActivity() != null) {
            mActivity = mConfig.getActivity();
        }
    }

    @Override
    protected boolean catchError() {
        // The activity is checked first because showAd plays the video on it; both errors use code
        // 0.
        if (mActivity == null) {
            if (mCallback != null) mCallback.onError(0, "activity 为null");
            return true;
        }
        if (mContext == null) {
            if (mCallback != null) mCallback.onError(0, "上下文context 为null");
            return true;
        }
        return false;
    }

    @Override
    protected void loadAd() {
        // The listener belongs to this RewardVideoAD; its events arrive after loadAD below starts
        // the request.
        rewardVideoAD = new RewardVideoAD(mContext, mPosId, new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                Lg.d("onADLoad");
            }

            @Override
            public void onVideoCached() {
                Lg.d("onVideoCached");
                // The video is shown as soon as it is cached, so the caller gets no separate
                // loaded event.
                showAd();
            }

            // Only reports play_start; the caller gets no show event.
            @Override
            public void onADShow() {
                report("play_start");
            }

            @Override
            public void onADExpose() {
                Lg.d("onADExpose");
            }

            // The SDK's reward map goes to the caller as the same object.
            @Override
            public void onReward(Map<String, Object> map) {
                if (mCallback != null) {
                    mCallback.onReward(map);
                }
            }

            @Override
            public void onADClick() {
                if (mCallback != null) {
                    mCallback.onAdClicked();
                }
                report("play_click");
            }

            @Override
            public void onVideoComplete() {
                if (mCallback != null) {
                    mCallback.onVideoComplete();
                }
                report("play_finish");
            }

            // The close is sent to the caller without a report point.
            @Override
            public void onADClose() {
                if (mCallback != null) {
                    mCallback.onAdClose();
                }
            }

            // Sends the SDK's code and message to the caller, then reports play_failed.
            @Override
            public void onError(AdError error) {
                Lg.error(error);
                if (mCallback != null) {
                    mCallback.onError(error.getErrorCode(), error.getErrorMsg());
                }
                report("play_failed");
            }
        });
        rewardVideoAD.loadAD();
    }

    @Override
    protected void showAd() {
        // A call after onDestroy finds null here and shows nothing.
        if (rewardVideoAD != null) {
            rewardVideoAD.showAD(mActivity);
        }
    }

    @Override
    public void onDestroy() {
        // Only clears the reference, so a later onVideoCached shows nothing.
        rewardVideoAD = null;
    }

    /**
     * Needs mContext to be non-null for getApplicationContext.
     */
    private void report(String point) {
        AdRequestUtils.get().reportAdData(mActivity, mContext.getApplicationContext(), point, mConfig.getIndexId());
    }
}
