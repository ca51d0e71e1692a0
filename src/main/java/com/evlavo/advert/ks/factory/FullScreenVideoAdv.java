/*
 * Loads one full-screen video ad through KsAdSDK and shows it as soon as it arrives, in portrait
 * or landscape according to the config. load or loadCallback clears the previous ad, picks the
 * callback and calls loadFullScreenVideoAd. The load listener stores the first ad and passes it to
 * showFullScreenVideoAd, which attaches the playback listener and starts playback on the stored
 * activity. Playback events go to the callback. Clicks, errors, finishes and skips are also
 * reported through AdRequestUtils.
 */
package com.evlavo.advert.ks.factory;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.Utils;
import com.evlavo.advert.ks.callbacks.KsAdBaseCallback;
import com.evlavo.advert.ks.callbacks.KsFullScreenVideoCallback;
import com.evlavo.utils.AdRequestUtils;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;

import java.util.List;

public class FullScreenVideoAdv extends AbstarctKsAdFacroty {

    /**
     * Copied from the config on each request and read again by the load listener to choose the
     * show method.
     */
    private boolean mIsShowPortrait = false;//是否竖屏
    private FragmentActivity mActivity;
    private KsFullScreenVideoCallback mCallback;
    /**
     * Holds only the latest loaded ad; it is cleared at each new request and by onDestory.
     */
    private KsFullScreenVideoAd mFullScreenVideoAd;
    // 1 竖屏，2 横屏
    private int screenOrientation = 1;


    public FullScreenVideoAdv(KsAdConfig ksAdTypeConfig) {
        super(ksAdTypeConfig);
    }

    @Override
    public void load(long posID) {
        // Cleared before the type check, so even a rejected request drops any ad loaded earlier.
        mFullScreenVideoAd = null;
        // Type 2 marks a full-screen video config.
        if (mConfig == null || mConfig.getType() != 2) return;
        if (mConfig.getCallback() != null && mConfig.getCallback() instanceof KsFullScreenVideoCallback) {
            mCallback = (KsFullScreenVideoCallback) mConfig.getCallback();
        }
        loadFullScreenVideoAd(posID);
    }

    @Override
    public void loadCallback(KsAdBaseCallback ksAdBaseCallback) {
        mFullScreenVideoAd = null;
        if (mConfig == null || mConfig.getType() != 2) return;
        if (ksAdBaseCallback != null && ksAdBaseCallback instanceof KsFullScreenVideoCallback) {
            mCallback = (KsFullScreenVideoCallback) ksAdBaseCallback;
        }
        loadFullScreenVideoAd(mConfig.getPosId());
    }

    //加载全屏视频广告
    private void loadFullScreenVideoAd(long posID) {
        // When the config has no activity, the one from an earlier request is kept. If there never
        // was one, the ad loads but is not shown.
        if (mConfig.getActivity() != null) {
            mActivity = mConfig.getActivity();
        }
        // The orientation follows the flag just read, once per request.
        mIsShowPortrait = mConfig.isPortrait();
        initScreenOrientation();

        KsScene scene = new KsScene.Builder(posID)
                .screenOrientation(screenOrientation)
                .build();

        KsAdSDK.getLoadManager().loadFullScreenVideoAd(scene, new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                showTips("全屏视频广告请求失败" + code + msg);
                if (null != mCallback) {
                    mCallback.onError(code, msg);
                }
                // Takes the context from Utils.getApp, so this report does not depend on an
                // activity being set.
                AdRequestUtils.get().reportAdData(mActivity, Utils.getApp(),
                        "play_failed", mConfig.getIndexId());
            }

            @Override
            public void onFullScreenVideoResult(List<KsFullScreenVideoAd> list) {
            }

            @Override
            public void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> list) {
                // A null or empty list is dropped without notifying the callback; only the first
                // ad is kept.
                if (list != null && list.size() > 0) {
                    mFullScreenVideoAd = list.get(0);
                    showTips("全屏视频广告请求成功");
                    //缓存加载完成后可直接以下代码直接进行广告展示。
                    if (mIsShowPortrait) realShowPortrait();
                    else realShowLandscape();
                }
            }
        });
    }

    private void initScreenOrientation() {
        // Maps the flag to the scene's code: true gives 1 (portrait) and false gives 2
        // (landscape), matching the field comment.
        screenOrientation = mIsShowPortrait ?
                1 : 2;
    }

    //展示竖屏
    public void realShowPortrait() {
        // Passes no play config, unlike the landscape path, which sets showLandscape(true).
        showFullScreenVideoAd(null);
    }

    //展示横屏
    public void realShowLandscape() {
        showFullScreenVideoAd(new KsVideoPlayConfig.Builder().showLandscape(true).build());
    }

    private void showFullScreenVideoAd(KsVideoPlayConfig videoPlayConfig) {
        // isAdEnable is checked at show time, so an ad that is no longer usable only produces a
        // tip and no callback.
        if (mFullScreenVideoAd != null && mFullScreenVideoAd.isAdEnable()) {
            mFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    showTips("全屏视频广告点击");
                    if (mCallback != null) {
                        mCallback.onAdClick();
                    }
                    // The application context comes from mActivity, which is non-null whenever
                    // this ad was shown by the call below.
                    AdRequestUtils.get().reportAdData(mActivity, mActivity.getApplicationContext(),
                            "play_click", mConfig.getIndexId());
                }

                @Override
                public void onPageDismiss() {
                    if (mCallback != null) {
                        mCallback.onClose();
                    }
                    showTips("全屏视频广告关闭");
                }

                @Override
                public void onVideoPlayError(int code, int extra) {
                    showTips("全屏视频广告播放出错");
                    AdRequestUtils.get().reportAdData(mActivity, mActivity.getApplicationContext(),
                            "play_failed", mConfig.getIndexId());
                }

                @Override
                public void onVideoPlayEnd() {
                    showTips("全屏视频广告播放完成");
                    if (mCallback != null) {
                        mCallback.onAdPlayEnd();
                    }
                    AdRequestUtils.get().reportAdData(mActivity, mActivity.getApplicationContext(),
                            "play_finish", mConfig.getIndexId());
                }

                @Override
                public void onVideoPlayStart() {
                    showTips("全屏视频广告播放开始");
                    if (mCallback != null) {
                        mCallback.onAdPlayStart();
                    }
                }

                @Override
                public void onSkippedVideo() {
                    showTips("全屏视频广告播放跳过");
                    if (mCallback != null) {
                        mCallback.onSkippedVideo();
                    }
                    AdRequestUtils.get().reportAdData(mActivity, mActivity.getApplicationContext(),
                            "play_skip", mConfig.getIndexId());
                }
            });
            // The listener is attached even when there is no activity; in that case the ad stays
            // stored and unshown.
            if (mActivity != null) {
                mFullScreenVideoAd.showFullScreenVideoAd(mActivity, videoPlayConfig);
            }
        } else {
            showTips("暂无可用全屏视频广告，请等待缓存加载或者重新刷新");
        }
    }

    /**
     * Only drops the ad reference, so a later show attempt finds no ad; the callback and activity
     * are kept.
     */
    public void onDestory() {
        if (mFullScreenVideoAd != null) {
            mFullScreenVideoAd = null;
        }
    }
}
