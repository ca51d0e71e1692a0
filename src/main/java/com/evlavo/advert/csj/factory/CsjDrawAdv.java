/*
 * Loads up to three draw-style express video feed ads for a type-7 config and reports them through
 * a CsjDrawCallback. loadCallback stores the position id and callback, then startLoad copies
 * context and activity from the config, stops with an error plus onAdSkip if either is missing,
 * and otherwise requests the ads. Each loaded batch is wrapped in CsjNativeAdProxy objects and
 * handed over at once. Each ad then gets video and interaction listeners and is rendered, so a
 * second proxy per ad arrives later through onRenderSuccess. Every ad loaded is kept in mTTAds
 * until onRelease destroys them.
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
import com.evlavo.advert.csj.adapter.DrawListAdapter;
import com.evlavo.advert.csj.callbacks.CsjAdBaseCallback;
import com.evlavo.advert.csj.callbacks.CsjDrawCallback;
import com.evlavo.advert.csj.config.CsjAdConfig;
import com.evlavo.advert.csj.proxy.CsjNativeAdProxy;
import com.evlavo.advert.csj.util.CSJToast;
import com.evlavo.permission.PermissionTimer;
import com.evlavo.utils.Lg;

import java.util.ArrayList;
import java.util.List;

public class CsjDrawAdv extends AbstarctCsjAdFacroty {


    private Context mContext;
    private FragmentActivity mActivity;
    /**
     * Set only when the caller passes a CsjDrawCallback. Every notification below checks it for
     * null, so with no such callback the load runs silently.
     */
    private CsjDrawCallback mCallback;
    private DrawListAdapter mAdapter;
    /**
     * Grows with each successful load and is not cleared in this class, so repeated loads collect
     * every ad for onRelease.
     */
    private final List<TTNativeExpressAd> mTTAds = new ArrayList<>();

    public void setAdapter(DrawListAdapter adapter) {
        this.mAdapter = adapter;
    }

    public CsjDrawAdv(CsjAdConfig config) {
        super(config);
    }

    @Override
    public void loadCallback(CsjAdBaseCallback csjCallback) {
        // With mConfig null the passed callback is told to skip. A config of another type does
        // nothing at all.
        if (mConfig != null) {
            // 7: draw 信息流广告
            if (mConfig.getType() == 7) {
                mPosId = mConfig.getPosId();
                // A callback of another type leaves mCallback unchanged, so it may still hold one
                // from an earlier call.
                if (csjCallback != null && csjCallback instanceof CsjDrawCallback) {
                    mCallback = (CsjDrawCallback) csjCallback;
                }
                startLoad();
            }
        } else {
            if (csjCallback != null) {
                csjCallback.onAdSkip();
            }
        }
    }

    @Override
    public void onRelease() {
        // Destroys each ad loaded so far, including those already handed to the callback as
        // proxies.
        for (TTNativeExpressAd ad : mTTAds) {
            ad.destroy();
        }
    }

    @Override
    protected void startLoad() {
        // initParams has to run before catchError, because the checks read the fields it fills.
        initParams();
        if (catchError()) {
            return;
        }
        loadAd();
    }

    @Override
    protected void initParams() {
        // A field is only overwritten with a non-null value, so a null in the config keeps
        // whatever an earlier load stored.
        if (mConfig.getContext() != null) {
            mContext = mConfig.getContext();
        }
        if (mConfig.getActivity() != null) {
            mActivity = mConfig.getActivity();
        }
    }

    @Override
    protected boolean catchError() {
        // Context is checked before activity, so with both missing the callback gets only the
        // context error, followed by onAdSkip.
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

    @Override
    protected void loadAd() {

        // Asks for three ads per request in preload mode with deep links allowed; the code id is
        // the configured position id.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mConfig.getPosId())
                .setSupportDeepLink(true)
                .setCodeId(mPosId)
                .setAdCount(3)
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .build();
        // A new native loader is created on every load from the ad manager held by
        // CsjSdkInitHelper.
        mTTAdNative = CsjSdkInitHelper.get().getAdManager().createAdNative(mContext);
        PermissionTimer.checkPermission(mContext);
        mTTAdNative.loadExpressDrawFeedAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Lg.e("code : " + code + " ; msg :" + message);
                // A load error is logged, toasted and passed on, but unlike the config checks no
                // onAdSkip follows.
                CSJToast.showError(mContext.getApplicationContext(), code, message);
                if (mCallback != null) {
                    mCallback.onError(code, message);
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                Lg.d("onNativeExpressAdLoad()");
                // A null or empty batch only shows a toast; the callback hears nothing.
                if (ads == null || ads.isEmpty()) {
                    CSJToast.show(mContext.getApplicationContext(), "on FeedAdLoaded: ad is null!");
                    return;
                }
                // Kept so that onRelease destroys every loaded ad.
                mTTAds.addAll(ads);
                List<CsjNativeAdProxy> proxys = new ArrayList<CsjNativeAdProxy>();
                for (TTNativeExpressAd ad : ads) {
                    CsjNativeAdProxy proxy = new CsjNativeAdProxy(ad);
                    proxys.add(proxy);
                }
                if (mCallback != null) {
                    // The proxies go out before any ad has rendered; render results arrive per ad
                    // through onRenderSuccess or onError.
                    mCallback.onFeedAdLoad(proxys);
                }
                for (TTNativeExpressAd ad : ads) {
                    ad.setVideoAdListener(new TTNativeExpressAd.ExpressVideoAdListener() {
                        @Override
                        public void onVideoLoad() {
                        }

                        @Override
                        public void onVideoError(int errorCode, int extraCode) {
                            // Video errors reuse onError, with the extra code turned into the
                            // message text, e.g. extra code 3 gives message "3".
                            if (mCallback != null) {
                                mCallback.onError(errorCode, extraCode + "");
                            }
                        }

                        @Override
                        public void onVideoAdStartPlay() {
                        }

                        @Override
                        public void onVideoAdPaused() {
                        }

                        @Override
                        public void onVideoAdContinuePlay() {
                        }

                        @Override
                        public void onProgressUpdate(long current, long duration) {
                        }

                        @Override
                        public void onVideoAdComplete() {
                        }

                        @Override
                        public void onClickRetry() {
                            Lg.d(" onClickRetry !");
                        }
                    });
                    ad.setCanInterruptVideoPlay(true);
                    ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                            if (mCallback != null) {
                                mCallback.onAdClicked(type);
                            }
                        }

                        @Override
                        public void onAdShow(View view, int type) {
                            Lg.d(" onAdShow !");
                        }

                        @Override
                        public void onRenderFail(View view, String msg, int code) {
                            if (mCallback != null) {
                                mCallback.onError(code, msg);
                            }
                        }

                        @Override
                        public void onRenderSuccess(View view, float width, float height) {
                            Lg.d("onRenderSuccess,渲染成功" );
                            if (mCallback != null) {
                                // A fresh proxy wraps the same ad, so it is a different object
                                // from the one sent for that ad in onFeedAdLoad.
                                CsjNativeAdProxy proxy = new CsjNativeAdProxy(ad);
                                mCallback.onRenderSuccess(proxy);
                            }
                        }
                    });
                    // render is called only after both listeners are set, so its success or
                    // failure reaches them.
                    ad.render();
                }
            }
        });
    }

}
