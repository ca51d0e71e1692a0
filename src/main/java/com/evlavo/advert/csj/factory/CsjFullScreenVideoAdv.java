/*
 * loadCallback records the position id and callback, then calls startLoad; initParams, catchError
 * and loadAd are this class's overrides of the base factory's hooks. loadAd creates an ad native
 * from the SDK manager and requests a preloaded video. When it loads, loadAd attaches an
 * interaction listener and shows it on the config's activity. SDK events are reported under point
 * names with the config's index id, and some are also passed to the callback.
 */
package com.evlavo.advert.csj.factory;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.evlavo.advert.csj.CsjSdkInitHelper;
import com.evlavo.advert.csj.callbacks.CsjAdBaseCallback;
import com.evlavo.advert.csj.callbacks.CsjFullScreenCallback;
import com.evlavo.advert.csj.config.CsjAdConfig;
import com.evlavo.permission.PermissionTimer;
import com.evlavo.utils.AdRequestUtils;

/**
 * Loads a full-screen video and shows it as soon as it loads; closing it gives onAdClose. Acts only
 * on configs whose type is 3.
 */
public class CsjFullScreenVideoAdv extends AbstarctCsjAdFacroty {

    private Context mContext;
    private FragmentActivity mActivity;
    private CsjFullScreenCallback mCallback;

    public CsjFullScreenVideoAdv(CsjAdConfig config) {
        super(config);
    }

    @Override
    public void loadCallback(CsjAdBaseCallback callback) {
        if (mConfig != null) {
            // A config of any other type is ignored silently, with no load and no callback.
            if (mConfig.getType() == 3) {
                mPosId = mConfig.getPosId();
                // A callback of another interface is not stored, so the ad still loads but no
                // events reach the caller.
                if (callback instanceof CsjFullScreenCallback) {
                    mCallback = (CsjFullScreenCallback) callback;
                }
                startLoad();
            }
        } else {
            // A null config ends the ad's turn with onAdSkip rather than onError.
            if (callback != null) {
                callback.onAdSkip();
            }
        }
    }

    @Override
    public void onRelease() {
    }

    @Override
    protected void initParams() {
        // Only non-null values are copied, so a missing context or activity stays null for
        // catchError to reject.
        if (mConfig.getContext() != null) {
            mContext = mConfig.getContext();
        }
        if (mConfig.getActivity() != null) {
            mActivity = mConfig.getActivity();
        }
    }

    @Override
    protected boolean catchError() {
        // Returning true reports a missing context or activity with code 0. Context is checked
        // first, so when both are missing only the context error is sent.
        if (mContext == null) {
            if (mCallback != null) {
                mCallback.onError(0, "上下文context 为null");
            }
            return true;
        }
        if (mActivity == null) {
            if (mCallback != null) {
                mCallback.onError(0, "上下文activity 为null");
            }
            return true;
        }
        return false;
    }

    @Override
    protected void loadAd() {
        // The slot carries only the position id, the preload type and the orientation value.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mPosId)
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .setOrientation(1)
                .build();
        // getAdManager throws AdException if CsjSdkInitHelper.init was not called, and nothing
        // here catches it.
        mTTAdNative = CsjSdkInitHelper.get().getAdManager().createAdNative(mContext);
        PermissionTimer.checkPermission(mContext);
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // A load failure is reported as play_failed before the caller hears of it.
                report("play_failed");
                if (mCallback != null) {
                    mCallback.onError(code, message);
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        report("play_start");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        report("play_click");
                        if (mCallback != null) {
                            mCallback.onAdClicked(0);
                        }
                    }

                    // Closing sends no report point, only the callback.
                    @Override
                    public void onAdClose() {
                        if (mCallback != null) {
                            mCallback.onAdClose();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        report("play_finish");
                    }

                    @Override
                    public void onSkippedVideo() {
                        report("play_skip");
                        if (mCallback != null) {
                            mCallback.onAdSkip();
                        }
                    }
                });
                // The ad is shown right away on the stored activity. It is not kept in a field,
                // and onRelease has nothing to free.
                ad.showFullScreenVideoAd(mActivity);
            }
        });
    }

    /**
     * Each point is sent with the activity, the application context and the config's index id.
     */
    private void report(String point) {
        AdRequestUtils.get().reportAdData(mActivity, mContext.getApplicationContext(), point, mConfig.getIndexId());
    }
}
