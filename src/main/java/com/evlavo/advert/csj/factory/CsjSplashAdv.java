/*
 * Requests a CSJ splash ad for a type-1 config and passes the SDK's load and interaction events to
 * a CsjSplashCallback, reporting each event point through AdRequestUtils. loadCallback records the
 * position id and callback, then calls startLoad. initParams copies the context, activity,
 * container and positive sizes from the config into fields. catchError reports a missing container
 * or context, and loadAd builds the ad slot and puts the loaded splash view into the container.
 * These fields are shared by the steps, so loadAd needs mContext and mAdContainer to be filled.
 * onRelease empties the container.
 */
package com.evlavo.advert.csj.factory;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.evlavo.advert.csj.CsjSdkInitHelper;
import com.evlavo.advert.csj.callbacks.CsjAdBaseCallback;
import com.evlavo.advert.csj.callbacks.CsjSplashCallback;
import com.evlavo.advert.csj.config.CsjAdConfig;
import com.evlavo.permission.PermissionTimer;
import com.evlavo.utils.AdRequestUtils;
import com.evlavo.utils.Lg;

/**
 * Loads a splash ad and shows it in the configured container. Skip and the end of the countdown
 * both end the splash with onAdSkip. Acts only on configs whose type is 1.
 */
public class CsjSplashAdv extends AbstarctCsjAdFacroty {
    /** How long the SDK may take to answer before onTimeout. */
    private static final int AD_TIME_OUT = 3000;

    private Context mContext;
    private FragmentActivity mActivity;
    private ViewGroup mAdContainer;
    /**
     * Stays 0 unless the config gives a positive width, and height works the same way; both go to
     * setExpressViewAcceptedSize.
     */
    private int width;
    private int height;
    /**
     * Stays null when the caller passes a callback of another type; the SDK events are then still
     * reported, but the caller hears none of them.
     */
    private CsjSplashCallback mCallback;

    public CsjSplashAdv(CsjAdConfig config) {
        super(config);
    }

    @Override
    public void loadCallback(CsjAdBaseCallback callback) {
        // A null config gets onAdSkip. A non-null config whose type isn't 1 gets no callback at
        // all, and nothing loads.
        if (mConfig != null) {
            if (mConfig.getType() == 1) {
                mPosId = mConfig.getPosId();
                // A callback of any other type is not kept, so later events are not sent to it.
                if (callback instanceof CsjSplashCallback) {
                    mCallback = (CsjSplashCallback) callback;
                }
                startLoad();
            }
        } else {
            if (callback != null) {
                callback.onAdSkip();
            }
        }
    }

    @Override
    public void onRelease() {
        if (mAdContainer != null) {
            mAdContainer.removeAllViews();
        }
    }

    @Override
    protected void initParams() {
        // Each field keeps its earlier value when the config value is null or, for the sizes, not
        // positive; a config width of -1 leaves width at 0.
        if (mConfig.getContext() != null) {
            mContext = mConfig.getContext();
        }
        if (mConfig.getActivity() != null) {
            mActivity = mConfig.getActivity();
        }
        if (mConfig.getAdContainer() != null) {
            mAdContainer = mConfig.getAdContainer();
        }
        if (mConfig.getWidth() > 0) {
            width = mConfig.getWidth();
        }
        if (mConfig.getHeight() > 0) {
            height = mConfig.getHeight();
        }
    }

    /**
     * Checks the container before the context, so with both missing only the container error is
     * sent. Returns false only when both are set.
     */
    @Override
    protected boolean catchError() {
        // An error ends the splash for the caller, so no onAdSkip follows it.
        if (mAdContainer == null) {
            if (mCallback != null) {
                mCallback.onError(0, "容器为null");
            }
            return true;
        }
        if (mContext == null) {
            if (mCallback != null) {
                mCallback.onError(0, "上下文context 为null");
            }
            return true;
        }
        return false;
    }

    @Override
    protected void loadAd() {
        // With no sizes in the config, the accepted express size is 0 by 0.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mPosId)
                .setExpressViewAcceptedSize(width, height)
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();
        // A new TTAdNative is made on each load from the helper's ad manager and mContext.
        mTTAdNative = CsjSdkInitHelper.get().getAdManager().createAdNative(mContext);
        PermissionTimer.checkPermission(mContext);
        // AD_TIME_OUT, passed last, bounds the wait before onTimeout fires.
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                // Both load failures, error and timeout, report play_failed before telling the
                // caller.
                report("play_failed");
                if (mCallback != null) {
                    mCallback.onError(code, message);
                }
            }

            @Override
            public void onTimeout() {
                report("play_failed");
                if (mCallback != null) {
                    mCallback.onTimeout();
                }
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                Lg.d("onSplashAdLoad, load success !");
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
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
                        if (mCallback != null) {
                            mCallback.onShow();
                        }
                    }

                    @Override
                    public void onAdSkip() {
                        report("play_skip");
                        if (mCallback != null) {
                            mCallback.onAdSkip();
                        }
                    }

                    // The end of the countdown reports play_finish and sends onAdTimeOver followed
                    // by onAdSkip, so a caller can end the splash in onAdSkip for both a skip and
                    // a timeout.
                    @Override
                    public void onAdTimeOver() {
                        report("play_finish");
                        if (mCallback != null) {
                            mCallback.onAdTimeOver();
                            mCallback.onAdSkip();
                        }
                    }
                });
                // A finishing activity drops the loaded view while its listener stays set; a null
                // mActivity does not stop the add.
                if (mActivity != null && mActivity.isFinishing()) {
                    return;
                }
                // Clears earlier children so that the container holds only this splash view.
                mAdContainer.removeAllViews();
                mAdContainer.addView(ad.getSplashView());
            }
        }, AD_TIME_OUT);
    }

    /**
     * mContext.getApplicationContext() needs mContext to be non-null.
     */
    private void report(String point) {
        AdRequestUtils.get().reportAdData(mActivity, mContext.getApplicationContext(), point, mConfig.getIndexId());
    }
}
