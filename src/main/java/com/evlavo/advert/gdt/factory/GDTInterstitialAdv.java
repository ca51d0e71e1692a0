/*
 * Loads a Tencent interstitial ad and shows it as soon as rendering succeeds. loadCallback checks
 * the type, keeps an interstitial callback and calls startLoad. initParams copies the activity and
 * context, catchError checks both, and loadAd creates a new UnifiedInterstitialAD and loads it.
 * The SDK listener calls showAd from onRenderSuccess, so showing follows loading without a
 * separate call. Load, render and video errors go to the callback, and clicks and render failures
 * are also reported through AdRequestUtils.
 */
package com.evlavo.advert.gdt.factory;

import android.text.TextUtils;

import com.evlavo.advert.gdt.callback.GDTAdBaseCallback;
import com.evlavo.advert.gdt.callback.GDTInterstitialCallback;
import com.evlavo.advert.gdt.config.GdtAdConfig;
import com.evlavo.utils.AdRequestUtils;
import com.evlavo.utils.Lg;
import com.evlavo.utils.ToastUtil;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

/**
 * 优量汇 插屏广告
 *
 */
public class GDTInterstitialAdv extends AbstarctGDTAdFacroty {

    private GDTInterstitialCallback mCallback;
    private UnifiedInterstitialAD iad;


    /**
     * 视频最大时长设置（可选，仅当插屏广告为视频广告时有效）
     */
    // 可设置的最大时长上限
    public final static int VIDEO_DURATION_SETTING_MAX = 60;
    // 可设置的最小时长下限
    public final static int VIDEO_DURATION_SETTING_MIN = 5;

    public GDTInterstitialAdv(GdtAdConfig config) {
        super(config);
    }


    @Override
    public void loadCallback(GDTAdBaseCallback callback) {
        // A null config or any type but 4 returns without loading, and the passed callback is
        // told the ad was skipped.
        if (mConfig == null || mConfig.getType() != 4) {
            if (callback != null) callback.onAdSkip();
            return;
        }
        this.mPosId = mConfig.getPosId();
        // A callback of another type still gets the skip notice but no later events, and errors
        // found by catchError are then reported to nobody.
        if (callback != null && callback instanceof GDTInterstitialCallback) {
            mCallback = (GDTInterstitialCallback) callback;
        }
        startLoad();
    }

    @Override
    protected void initParams() {
        // No container is read, because the interstitial does not place a view in the app's layout
        // here. Only the activity and context are checked afterwards.
        if (mConfig.getContext() != null) {
            mContext = mConfig.getContext();

        }
        if (mConfig.getActivity() != null) {
            mActivity = mConfig.getActivity();

        }
    }

    @Override
    protected boolean catchError() {
        // The activity is checked before the context, and the first missing one is reported with
        // code 0.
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
        // With an empty position id and no earlier ad, getIAD returns null and no load is started.
        iad = getIAD();
        if (iad != null) {
            iad.loadAD();
        }
    }

    private UnifiedInterstitialAD getIAD() {
        // Closes and destroys any previous ad, so each load works on a new UnifiedInterstitialAD.
        if (iad != null) {
            iad.close();
            iad.destroy();
        }
        // TextUtils.isEmpty is true for both null and "", so neither builds an ad.
        if (!TextUtils.isEmpty(mPosId)) {
            iad = new UnifiedInterstitialAD(mActivity, mPosId, new UnifiedInterstitialADListener() {
                @Override
                public void onADReceive() {
                    Lg.d("onADReceive ,广告加载成功 ！建议在 onRenderSuccess 回调之后再调用 show() 展示！");
                }

                @Override
                public void onVideoCached() {
                    Lg.d("onVideoCached");
                }

                @Override
                public void onNoAD(AdError error) {
                    Lg.error(error);
                    if (mCallback != null) {
                        mCallback.onError(error.getErrorCode(), error.getErrorMsg());
                    }
                }

                @Override
                public void onADOpened() {
                    Lg.d("onADOpened");
                }

                @Override
                public void onADExposure() {
                    Lg.d("onADExposure");
                }

                @Override
                public void onADClicked() {
                    Lg.d("onADClicked");
                    if (mCallback != null) {
                        mCallback.onAdClicked();
                    }
                    // Reports the click with the config's index id after the callback has been
                    // told.
                    AdRequestUtils.get().reportAdData(mActivity, mContext.getApplicationContext(), "play_click", mConfig.getIndexId());
                }

                @Override
                public void onADLeftApplication() {
                    Lg.d("onADLeftApplication");
                    if (mCallback != null) {
                        mCallback.onADLeftApplication();
                    }
                }

                @Override
                public void onADClosed() {
                    Lg.d("onADClosed");
                    if (mCallback != null) {
                        mCallback.onAdClose();
                    }
                }

                @Override
                public void onRenderSuccess() {
                    Lg.d("onRenderSuccess，建议在此回调后再调用展示方法");
                    // Shows the ad before telling the callback, so onRenderSuccess on the callback
                    // arrives after show has been attempted.
                    showAd();
                    if (mCallback != null) {
                        mCallback.onRenderSuccess();
                    }

                }

                @Override
                public void onRenderFail() {
                    Lg.d("onRenderFail");
                    if (mCallback != null) {
                        // Render failure uses code 1, and a play_failed report follows. No-ad
                        // errors forward only the SDK's own code.
                        mCallback.onError(1, "onRenderFail");
                    }
                    AdRequestUtils.get().reportAdData(mActivity, mContext.getApplicationContext(), "play_failed", mConfig.getIndexId());
                }
            });

            // Of the video events, only onVideoError reaches the callback; the others are just
            // logged.
            iad.setMediaListener(new UnifiedInterstitialMediaListener() {

                @Override
                public void onVideoInit() {
                    Lg.d("onVideoInit");
                }

                @Override
                public void onVideoLoading() {
                    Lg.d("onVideoLoading");
                }

                @Override
                public void onVideoReady(long videoDuration) {
                    Lg.d("onVideoReady, duration = " + videoDuration);
                }

                @Override
                public void onVideoStart() {
                    Lg.d("onVideoStart");
                }

                @Override
                public void onVideoPause() {
                    Lg.d("onVideoPause");
                }

                @Override
                public void onVideoComplete() {
                    Lg.d("onVideoComplete");
                }

                @Override
                public void onVideoError(AdError error) {
                    Lg.error(error);
                    if (mCallback != null) {
                        mCallback.onError(error.getErrorCode(), error.getErrorMsg());
                    }
                }

                @Override
                public void onVideoPageOpen() {
                    Lg.d("onVideoPageOpen");
                }

                @Override
                public void onVideoPageClose() {
                    Lg.d("onVideoPageClose");
                }
            });
        }

        return iad;
    }

    private void setVideoOption() {
        VideoOption.Builder builder = new VideoOption.Builder();
        builder.build();

        VideoOption option = builder
                .setAutoPlayMuted(false)
                .setAutoPlayPolicy(0)
                .setDetailPageMuted(false)//进入详情页后是否静音
                .build();
        iad.setVideoOption(option);

    }

    @Override
    protected void showAd() {

        // Shows the ad only if it exists and the SDK reports it valid. Otherwise the callback gets
        // code 1000 and the user sees a toast.
        if (iad != null && iad.isValid()) {
            iad.show();
        } else {
            if (mCallback != null) mCallback.onError(1000, "UnifiedInterstitialAD 参数异常");
            ToastUtil.s(mContext.getApplicationContext(), "请加载广告并渲染成功后再进行展示 ！ ");
        }
    }

    @Override
    public void onDestroy() {
        Lg.d("ad, onDestroy");
        // Releases the ad if one was created; the reference itself is kept.
        if (iad != null) {
            iad.destroy();
        }

    }
}
