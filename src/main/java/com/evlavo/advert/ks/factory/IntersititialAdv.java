/*
 * Requests one interstitial ad from the ad SDK's load manager and shows it as soon as it loads.
 * The SDK's interaction events are forwarded to a KsInterstitialAdCallback, and click, finish,
 * skip and failure events are reported through AdRequestUtils. Both entry points clear the
 * previous ad and give up unless the inherited mConfig has type 6. They then pick a callback and
 * call loadInterstitialAd. load takes the caller's position id and the config's callback, while
 * loadCallback takes the config's position id and the passed callback. The ad, activity and
 * callback live in fields that the anonymous SDK listeners read later, on the SDK's schedule.
 */
package com.evlavo.advert.ks.factory;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.Utils;
import com.evlavo.advert.ks.callbacks.KsAdBaseCallback;
import com.evlavo.advert.ks.callbacks.KsInterstitialAdCallback;
import com.evlavo.utils.AdRequestUtils;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;

import java.util.List;

/**
 * 快手-插屏广告
 */
public class IntersititialAdv extends AbstarctKsAdFacroty {
    private static final String TAG = "IntersititialAdv";

    /**
     * First ad of the latest successful load; it is reset to null at the start of every load, so
     * showInterstitialAd never reuses an ad from an earlier request.
     */
    private KsInterstitialAd mKsInterstitialAd;
    private FragmentActivity mActivity;
    /**
     * Kept across loads: a later load that supplies no matching callback leaves the previous one
     * in place, or null on the first load.
     */
    private KsInterstitialAdCallback mCallback;

    public IntersititialAdv(KsAdConfig ksAdTypeConfig) {
        super(ksAdTypeConfig);
    }


    @Override
    public void load(long posID) {
        // Cleared before the type check, so even a rejected call drops any earlier ad.
        mKsInterstitialAd = null;
        // Only a config of type 6 is served; a null config or any other type returns silently,
        // with no request and no callback.
        if (mConfig == null || mConfig.getType() != 6) {
            return;
        }

        // A callback of another type is ignored rather than cast, so mCallback keeps whatever it
        // held before and the load still goes ahead.
        if (mConfig.getCallback() != null && mConfig.getCallback() instanceof KsInterstitialAdCallback) {
            mCallback = (KsInterstitialAdCallback) mConfig.getCallback();
        }
        loadInterstitialAd(posID);
    }

    @Override
    public void loadCallback(KsAdBaseCallback ksAdBaseCallback) {
        mKsInterstitialAd = null;
        if (mConfig == null || mConfig.getType() != 6) {
            return;
        }

        if (ksAdBaseCallback != null && ksAdBaseCallback instanceof KsInterstitialAdCallback) {
            mCallback = (KsInterstitialAdCallback) ksAdBaseCallback;
        }
        // The position id comes from the config, where the Builder leaves it at -1 if it was never
        // set.
        loadInterstitialAd(mConfig.getPosId());
    }

    /**
     * 请求插屏广告信息
     */
    private void loadInterstitialAd(long posID) {
        // Overwritten only when the config has an activity, so a null activity in the config keeps
        // the one from an earlier load.
        if (mConfig.getActivity() != null) {
            mActivity = mConfig.getActivity();
        }
        // The scene carries only the position id, with no orientation or extra data.
        KsScene scene = new KsScene.Builder(posID).build();
        KsAdSDK.getLoadManager().loadInterstitialAd(scene, new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onError(int errorCode, String msg) {
                showTips("插屏广告请求失败" + errorCode + msg);
                // The report sits in try so that an exception from it cannot skip the finally
                // block; the caller's onError is reached whether or not reporting succeeds.
                try {
                    AdRequestUtils.get().reportAdData(mActivity, Utils.getApp(),
                            "play_failed", mConfig.getIndexId());

                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (mCallback != null) {
                        mCallback.onError(errorCode, msg);
                    }
                }
            }

            @Override
            public void onRequestResult(int adNumber) {
                // Only logs the fill count; the ads themselves arrive in onInterstitialAdLoad.
                showTips("插屏广告请求填充个数 " + adNumber);
            }

            @Override
            public void onInterstitialAdLoad(List<KsInterstitialAd> adList) {
                //插屏广告请求成功回调，取第一条直接展示
                if (adList != null && adList.size() > 0) {
                    // Only the first ad is used. A null or empty list does nothing, so neither a
                    // show nor any callback follows.
                    mKsInterstitialAd = adList.get(0);
                    showTips("插屏广告请求成功");
                    KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder().videoSoundEnable(true).build();
                    showInterstitialAd(videoPlayConfig);
                }
            }
        });
    }

    /**
     * 展示插屏广告
     */
    private void showInterstitialAd(KsVideoPlayConfig videoPlayConfig) {

        // The listener is attached before showInterstitialAd is called, so events raised by the
        // display reach the callback.
        if (mKsInterstitialAd != null) {
            mKsInterstitialAd.setAdInteractionListener(new KsInterstitialAd.AdInteractionListener() {
                @Override
                public void onAdClicked() {
                    showTips("插屏广告点击");
                    if (mCallback != null) {
                        mCallback.onAdClick();
                    }
                    // The click is reported after the callback runs, using the activity's
                    // application context.
                    AdRequestUtils.get().reportAdData(mActivity, mActivity.getApplicationContext(),
                            "play_click", mConfig.getIndexId());
                }

                @Override
                public void onAdShow() {
                    showTips("插屏广告曝光");
                    if (mCallback != null) {
                        mCallback.onAdShow();
                    }
                }

                @Override
                public void onAdClosed() {
                    showTips("用户点击插屏关闭按钮");
                    if (mCallback != null) {
                        // The close button maps to onAdManualClosed, while onPageDismiss below
                        // only logs, so the callback hears nothing when the page is dismissed.
                        mCallback.onAdManualClosed();
                    }
                }

                @Override
                public void onPageDismiss() {
                    showTips("插屏广告关闭");
                }

                @Override
                public void onVideoPlayError(int errorCode, int errorInfo) {
                    showTips("插屏广告播放出错");
                    // Same pattern as the load error: reporting may fail, but the finally block
                    // still calls onError. The SDK's int errorInfo is dropped and a fixed message
                    // is passed instead.
                    try {
                        AdRequestUtils.get().reportAdData(mActivity, mActivity.getApplicationContext(),
                                "play_failed", mConfig.getIndexId());

                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (mCallback != null) {
                            mCallback.onError(errorCode, "插屏广告播放出错");
                        }
                    }
                }

                @Override
                public void onVideoPlayEnd() {
                    showTips("插屏广告播放完成");
                    if (mCallback != null) {
                        mCallback.onAdPlayEnd();
                    }
                    // Finish is reported after onAdPlayEnd, without the try guard used for errors
                    // and skips.
                    AdRequestUtils.get().reportAdData(mActivity, mActivity.getApplicationContext(),
                            "play_finish", mConfig.getIndexId());

                }

                @Override
                public void onVideoPlayStart() {
                    showTips("插屏广告播放开始");
                    if (mCallback != null) {
                        mCallback.onAdPlayStart();
                    }
                }

                @Override
                public void onSkippedAd() {
                    showTips("插屏广告播放跳过");
                    // Reporting is guarded so that onSkip in finally always runs.
                    try {
                        AdRequestUtils.get().reportAdData(mActivity, mActivity.getApplicationContext(),
                                "play_skip", mConfig.getIndexId());

                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (mCallback != null) {
                            mCallback.onSkip();
                        }
                    }
                }
            });
            // Without an activity the ad stays in mKsInterstitialAd but is not shown, and the
            // callback gets no event.
            if (mActivity != null) {
                mKsInterstitialAd.showInterstitialAd(mActivity, videoPlayConfig);
            } else {
                showTips("activity is null ");
            }
        } else {
            showTips("暂无可用插屏广告，请等待缓存加载或者重新刷新");
        }
    }

}
