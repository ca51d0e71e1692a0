/*
 * The flow matches the other factories: loadCallback accepts types 4 and 5, stores the callback
 * and calls startLoad, whose hooks here are initParams, catchError and loadAd. loadAd requests one
 * express ad at 300 by 450, keeps the first one returned in mTTAd, binds an interaction listener
 * and renders it. The listener shows the ad once rendering succeeds. mTTAd is the only state that
 * outlives the load, and onRelease destroys it.
 */
package com.evlavo.advert.csj.factory;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.evlavo.advert.csj.CsjSdkInitHelper;
import com.evlavo.advert.csj.callbacks.CsjAdBaseCallback;
import com.evlavo.advert.csj.callbacks.CsjInterstitialCallback;
import com.evlavo.advert.csj.config.CsjAdConfig;
import com.evlavo.permission.PermissionTimer;
import com.evlavo.utils.AdRequestUtils;
import com.evlavo.utils.Lg;

import java.util.List;

/**
 * Loads one express interstitial ad, renders it and shows it over the activity. Closing it gives
 * onAdDismiss. Acts on configs whose type is 4 (interstitial) or 5 (new interstitial).
 */
public class CsjInterstitialAdv extends AbstarctCsjAdFacroty {

    private Context mContext;
    private FragmentActivity mActivity;
    private TTNativeExpressAd mTTAd;
    private CsjInterstitialCallback mCallback;

    public CsjInterstitialAdv(CsjAdConfig config) {
        super(config);
    }

    @Override
    public void loadCallback(CsjAdBaseCallback callback) {
        if (mConfig != null) {
            // Any other type is ignored with no callback; 4 and 5 load the same way.
            if (mConfig.getType() == 4 || mConfig.getType() == 5) {
                mPosId = mConfig.getPosId();
                // A callback of another interface still lets the ad load, but no events reach the
                // caller.
                if (callback instanceof CsjInterstitialCallback) {
                    mCallback = (CsjInterstitialCallback) callback;
                }
                startLoad();
            }
        } else {
            // With a null config the caller gets onAdSkip instead of an error.
            if (callback != null) {
                callback.onAdSkip();
            }
        }
    }

    @Override
    public void onRelease() {
        // Only the last loaded ad is held, so only that one is destroyed.
        if (mTTAd != null) {
            mTTAd.destroy();
        }
    }

    @Override
    protected void initParams() {
        // Null values are not copied, leaving the field null for catchError to reject.
        if (mConfig.getContext() != null) {
            mContext = mConfig.getContext();
        }
        if (mConfig.getActivity() != null) {
            mActivity = mConfig.getActivity();
        }
    }

    @Override
    protected boolean catchError() {
        // Context is checked first, so when both are missing only the context error is reported.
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
        // Requests one ad with deep links allowed, an express view size of 300 wide by 450 high
        // and a normal, non-preload load.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mPosId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(300, 450)
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();
        // A new ad native is created for each load; getAdManager throws AdException if the SDK was
        // not initialised.
        mTTAdNative = CsjSdkInitHelper.get().getAdManager().createAdNative(mContext);
        PermissionTimer.checkPermission(mContext);
        mTTAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                report("play_failed");
                if (mCallback != null) {
                    mCallback.onError(code, message);
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty result goes to onError with code 0 and, unlike an SDK error, is not
                // reported as play_failed.
                if (ads == null || ads.isEmpty()) {
                    if (mCallback != null) {
                        mCallback.onError(0, "广告数据为空");
                    }
                    return;
                }
                // The ad it replaces on a reload is destroyed first.
                if (mTTAd != null) {
                    mTTAd.destroy();
                }
                // Only the first ad in the list is kept.
                mTTAd = ads.get(0);
                bindAdListener(mTTAd);
                // The outcome of render arrives through onRenderSuccess or onRenderFail, so the
                // listener is bound before render is called.
                mTTAd.render();
            }
        });
    }

    private void bindAdListener(TTNativeExpressAd ad) {
        // Relays SDK events: a dismiss goes to onAdDismiss, and a click is reported and passed to
        // onAdClicked with the SDK's type. A render failure is reported and passed to onError.
        ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdDismiss() {
                Lg.d("插屏广告关闭");
                if (mCallback != null) {
                    mCallback.onAdDismiss();
                }
            }

            @Override
            public void onAdClicked(View view, int type) {
                report("play_click");
                if (mCallback != null) {
                    mCallback.onAdClicked(type);
                }
            }

            @Override
            public void onAdShow(View view, int type) {
                report("play_start");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                report("play_failed");
                if (mCallback != null) {
                    mCallback.onError(code, msg);
                }
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // Shown as soon as it is rendered.
                if (!mActivity.isFinishing()) {
                    // If the activity is finishing, the ad is not shown, and the caller gets no
                    // further event for it.
                    ad.showInteractionExpressAd(mActivity);
                }
            }
        });
    }

    /**
     * Runs only from SDK callbacks that follow loadAd, and dereferences mContext and mConfig.
     */
    private void report(String point) {
        AdRequestUtils.get().reportAdData(mActivity, mContext.getApplicationContext(), point, mConfig.getIndexId());
    }
}
