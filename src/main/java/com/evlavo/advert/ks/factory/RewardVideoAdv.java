/*
 * Requests a rewarded video through the ad SDK and shows the first result as soon as it loads.
 * Playback, click, close and reward-verify events are forwarded to a KsRewardVideoCallback, and
 * click, finish and failure are reported through AdRequestUtils. Only a config of type 3 is
 * accepted. load uses the caller's position id and the config's callback, while loadCallback uses
 * the config's position id and requests only when given a matching callback. The request carries
 * the config's orientation and, when the use-callback flag is set, extra data for a server-side
 * reward callback.
 */
package com.evlavo.advert.ks.factory;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.Utils;
import com.evlavo.advert.ks.callbacks.KsAdBaseCallback;
import com.evlavo.advert.ks.callbacks.KsRewardVideoCallback;
import com.evlavo.utils.AdRequestUtils;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 快手-激励视频广告
 */
public class RewardVideoAdv extends AbstarctKsAdFacroty {

    private FragmentActivity mActivity;
    /**
     * Latest loaded ad; it is nulled at each load so that a failed request cannot show an old ad.
     */
    private KsRewardVideoAd mRewardVideoAd;
    private KsRewardVideoCallback mCallback;
    /**
     * Copied from the config on each request.
     */
    private boolean mIsUseCallback;

    public RewardVideoAdv(KsAdConfig ksAdTypeConfig) {
        super(ksAdTypeConfig);
    }


    @Override
    public void load(long posID) {
        mRewardVideoAd = null;
        // Anything but type 3, or a null config, returns with no request and no callback.
        if (mConfig == null || mConfig.getType() != 3) {
            return;
        }

        // A callback of another type is not cast; the earlier mCallback stays and the load still
        // proceeds.
        if (mConfig.getCallback() != null && mConfig.getCallback() instanceof KsRewardVideoCallback) {
            mCallback = (KsRewardVideoCallback) mConfig.getCallback();
        }

        loadRewardVideoAd(posID);
    }

    @Override
    public void loadCallback(KsAdBaseCallback ksAdBaseCallback) {
        mRewardVideoAd = null;
        if (mConfig == null || mConfig.getType() != 3) {
            return;
        }
        long posId = mConfig.getPosId();
        // Unlike load, nothing is requested without a matching callback; a null or other type
        // returns quietly, with mRewardVideoAd already cleared.
        if (ksAdBaseCallback != null && ksAdBaseCallback instanceof KsRewardVideoCallback) {
            mCallback = (KsRewardVideoCallback) ksAdBaseCallback;
            loadRewardVideoAd(posId);
        }

    }


    /**
     * 请求激励视频广告信息
     */
    private void loadRewardVideoAd(long posID) {
        // Kept from an earlier load when the config holds no activity.
        if (mConfig.getActivity() != null) {
            mActivity = mConfig.getActivity();
        }
        mIsUseCallback = mConfig.isUseCallback();
        // Portrait passes 1 and landscape passes 2; with the default portrait setting the value is
        // 1.
        KsScene.Builder builder = new KsScene.Builder(posID)
                .screenOrientation(mConfig.isPortrait() ? 1 : 2);
        // The map has two fixed entries, thirdUserId and extraData, and is sent only when the
        // config's use-callback flag is true.
        if (mIsUseCallback) {
            //服务器到服务器回调，传入侧服务端回调相关参数
            Map<String, String> rewardCallbackExtraData = new HashMap<>();
            rewardCallbackExtraData.put("thirdUserId", "test-uerid-demo");
            rewardCallbackExtraData.put("extraData", "testExtraData");
            builder.rewardCallbackExtraData(rewardCallbackExtraData);
        }
        KsScene kuaishouScene = builder.build();
        KsAdSDK.getLoadManager().loadRewardVideoAd(kuaishouScene, new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int errorCode, String msg) {
                // The callback fires before reporting here, and the report is not guarded, so an
                // exception from it comes after onError has run.
                showTips("激励视频广告请求失败" + errorCode + msg);
                if (mCallback != null) {
                    mCallback.onError(errorCode, msg);
                }
                AdRequestUtils.get().reportAdData(mActivity, Utils.getApp(),
                        "play_failed", mConfig.getIndexId());
            }

            @Override
            public void onRewardVideoAdLoad(List<KsRewardVideoAd> adList) {
                //激励视频广告加载成功回调，取第一条直接展示
                if (adList != null && adList.size() > 0) {
                    // Only the first ad is used; a null or empty list does nothing, with no show
                    // and no callback.
                    mRewardVideoAd = adList.get(0);
                    showTips("激励视频广告请求成功");
                    // No play config is passed for this show.
                    showRewardVideoAd(null);
                }
            }

            // Left empty; the ads actually used arrive in onRewardVideoAdLoad.
            @Override
            public void onRewardVideoResult(List<KsRewardVideoAd> list) {
            }
        });
    }

    private void showRewardVideoAd(KsVideoPlayConfig playConfig) {
        // The ad must also report isAdEnable; a disabled ad falls through to the message in the
        // else branch.
        if (mRewardVideoAd != null && mRewardVideoAd.isAdEnable()) {
            mRewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    showTips("激励视频广告点击");
                    if (mCallback != null) {
                        mCallback.onAdClick();
                    }
                    AdRequestUtils.get().reportAdData(mActivity, mActivity.getApplicationContext(),
                            "play_click", mConfig.getIndexId());

                }

                @Override
                public void onPageDismiss() {
                    if (mCallback != null) {
                        // Page dismissal is what reaches the callback as onClose.
                        mCallback.onClose();
                    }
                    showTips("激励视频广告关闭");
                }

                @Override
                public void onVideoPlayError(int errorCode, int extra) {
                    showTips("激励视频广告播放出错");
                    // A play error is only reported; the callback gets no onError here.
                    AdRequestUtils.get().reportAdData(mActivity, mActivity.getApplicationContext(),
                            "play_failed", mConfig.getIndexId());

                }

                @Override
                public void onVideoPlayEnd() {
                    showTips("激励视频广告播放完成");
                    if (mCallback != null) {
                        mCallback.onAdPlayEnd();
                    }
                    AdRequestUtils.get().reportAdData(mActivity, mActivity.getApplicationContext(),
                            "play_finish", mConfig.getIndexId());
                }

                @Override
                public void onVideoPlayStart() {
                    showTips("激励视频广告播放开始");
                    if (mCallback != null) {
                        mCallback.onAdPlayStart();
                    }
                }

                @Override
                public void onRewardVerify() {
                    showTips("激励视频广告获取激励");
                    if (mCallback != null) {
                        // Reward verification is forwarded with no reporting.
                        mCallback.onRewardVerify();
                    }
                }

                // This event and the two reward events below are ignored.
                @Override
                public void onVideoSkipToEnd(long playDuration) {
                }

                @Override
                public void onRewardStepVerify(int taskType,int currentStep) {
                }

                @Override
                public void onExtraRewardVerify(int rewardType) {
                }
            });
            // Without an activity the ad is not shown, and no message or callback follows.
            if (mActivity != null) {
                mRewardVideoAd.showRewardVideoAd(mActivity, playConfig);
            }
        } else {
            showTips("暂无可用激励视频广告，请等待缓存加载或者重新刷新");
        }
    }

}
