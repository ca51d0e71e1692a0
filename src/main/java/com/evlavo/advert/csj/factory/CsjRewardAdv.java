/*
 * Wraps the ad SDK's reward video for one ad slot and relays its events to a CsjRewardCallback.
 * loadCallback accepts only type-2 configs: it stores the position id and callback, then hands off
 * to the inherited startLoad. The overridden hooks copy the context and activity out of the config
 * (initParams), stop with an error and skip when either is missing (catchError), and build,
 * request and show the ad (loadAd). When the ad arrives, loadAd attaches playback, play-again and
 * download listeners, then shows it at once. Progress is reported through AdRequestUtils as
 * play_start, play_click, play_finish, play_skip or play_failed under the config's index id.
 */
package com.evlavo.advert.csj.factory;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.evlavo.advert.csj.CsjSdkInitHelper;
import com.evlavo.advert.csj.callbacks.CsjAdBaseCallback;
import com.evlavo.advert.csj.callbacks.CsjRewardCallback;
import com.evlavo.advert.csj.config.CsjAdConfig;
import com.evlavo.advert.csj.util.CSJToast;
import com.evlavo.permission.PermissionTimer;
import com.evlavo.utils.AdRequestUtils;
import com.evlavo.utils.Lg;

public class CsjRewardAdv extends AbstarctCsjAdFacroty {
    /**
     * Set to true by either cached callback and cleared when a new ad object arrives; nothing in
     * this class reads it.
     */
    private boolean mIsLoaded = false;
    /**
     * Limits the "downloading" toast to one per stretch of download activity; onIdle clears it.
     */
    private boolean mHasShowDownloadActive = false;
    /**
     * Holds the loaded ad only between onRewardVideoAdLoad and showAd, which clears it after
     * showing.
     */
    private TTRewardVideoAd mttRewardVideoAd;
    private Context mContext;
    private FragmentActivity mActivity;
    /**
     * Receives every forwarded event. It stays null, and events are only logged or reported,
     * unless a CsjRewardCallback was passed to loadCallback.
     */
    private CsjRewardCallback mCallback;

    public CsjRewardAdv(CsjAdConfig config) {
        super(config);
    }


    /**
     * Entry point. A config of any type other than 2 does nothing, and the callback is not
     * notified.
     */
    @Override
    public void loadCallback(CsjAdBaseCallback callback) {
        if (mConfig != null) {
            // 类型 2：激励视频
            if (mConfig.getType() == 2) {
                mPosId = mConfig.getPosId();
                // A callback of another CsjAdBaseCallback type is ignored, so mCallback keeps any
                // earlier value.
                if (callback != null && callback instanceof CsjRewardCallback){
                    mCallback = (CsjRewardCallback) callback;
                }
                // startLoad comes from the parent class, so the call order of the hooks below is
                // set there.
                startLoad();
            }
        } else {
            // With no config, the passed callback is told to skip.
            if (callback != null){
                callback.onAdSkip();
            }
        }
    }

    /**
     * Only drops the ad reference; the callback, context and activity stay held.
     */
    @Override
    public void onRelease() {
        if (mttRewardVideoAd != null){
            mttRewardVideoAd = null;
        }
    }

    /**
     * A null value from the config does not overwrite an earlier non-null field.
     */
    @Override
    protected void initParams() {
        if (mConfig.getContext() != null){
            mContext = mConfig.getContext();
        }
        if (mConfig.getActivity() != null){
            mActivity = mConfig.getActivity();
        }
    }

    /**
     * Returns true to mean "stop". Context is checked before activity, so when both are missing
     * only the context message (code 0) is sent, followed by onAdSkip. With no callback it still
     * returns true, but silently.
     */
    @Override
    protected boolean catchError() {
        if (mContext == null){
            if (mCallback != null){
                mCallback.onError(0,"上下文context 为null");
                mCallback.onAdSkip();
            }
            return true;
        }
        if (mActivity == null){
            if (mCallback != null){
                mCallback.onError(0,"上下文activity 为null");
                mCallback.onAdSkip();
            }
            return true;
        }
        return false;
    }

    @Override
    protected void loadAd() {
        // Requests the stored position id with a 500x500 express size and the preload load type.
        // The orientation value is passed as the literal 1.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mPosId)
                //期望模板广告的大小
                .setExpressViewAcceptedSize(500, 500)
                .setUserID("reward_video_free")//用户id
                .setMediaExtra("media_extra")//附加参数
                .setAdLoadType(TTAdLoadType.PRELOAD)//预加载
                .setOrientation(1)//期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                .build();

        //①加载广告
        mTTAdNative = CsjSdkInitHelper.get().getAdManager().createAdNative(mContext);
        //check权限
        PermissionTimer.checkPermission(mContext);
        // Every listener below reads mCallback, mContext, mActivity and mConfig when the event
        // fires, not when it is registered.
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            //请求广告失败回调
            @Override
            public void onError(int code, String message) {
                // Load failure is reported as play_failed and forwarded with the SDK's own code
                // and message. Unlike catchError, onAdSkip is not called here.
                Lg.d("Callback --> onError: " + code + ", " + message);
                AdRequestUtils.get().reportAdData(mActivity, mContext.getApplicationContext(),
                        "play_failed", mConfig.getIndexId());
                if (mCallback != null){
                    mCallback.onError(code,message);
                }
            }

            //缓存视频成功回调
            @Override
            public void onRewardVideoCached() {
                Lg.d("Callback --> onRewardVideoCached");
                // Both cached overloads only set the flag; neither triggers showing.
                mIsLoaded = true;
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
                Lg.d("Callback --> onRewardVideoCached");
                mIsLoaded = true;
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                String rewardType = "";
                int rewardVideoAdType = ad.getRewardVideoAdType();
                // The label is used only in the log line below.
                rewardType = getAdType(rewardVideoAdType);
                Lg.d("Callback --> onRewardVideoAdLoad ,loaded 广告类型：" + rewardType);
                // play_start is reported at load time, before showAd runs.
                AdRequestUtils.get().reportAdData(mActivity, mContext.getApplicationContext(),
                        "play_start", mConfig.getIndexId());
                mIsLoaded = false;
                mttRewardVideoAd = ad;
                // Listener for the first playback. Close, completion, errors, reward verification
                // and skips are forwarded to mCallback.
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        Lg.d("Callback --> rewardVideoAd show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Lg.d("Callback --> rewardVideoAd bar click");
                        AdRequestUtils.get().reportAdData(mActivity, mContext.getApplicationContext(),
                                "play_click", mConfig.getIndexId());
                    }

                    @Override
                    public void onAdClose() {
                        if (mCallback != null){
                            mCallback.onAdClose();
                        }
                    }

                    //视频播放完成回调
                    @Override
                    public void onVideoComplete() {
                        if (mCallback != null){
                            // The callback is told before play_finish is reported.
                            mCallback.onVideoComplete();
                        }
                        AdRequestUtils.get().reportAdData(mActivity, mContext.getApplicationContext(),
                                "play_finish", mConfig.getIndexId());
                    }

                    @Override
                    public void onVideoError() {
                        Lg.d("Callback --> rewardVideoAd error");
                        if (mCallback != null){
                            // Playback errors reach the callback with the fixed code 1. This
                            // listener does not report play_failed.
                            mCallback.onError(1,"rewardVideoAd error");
                        }
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName,int errorCode, String errorMsg) {
                        String logString = "verify:" + rewardVerify + " amount:" + rewardAmount + " name:" + rewardName + " errorCode:" + errorCode + " errorMsg:" + errorMsg;
                        Lg.d("Callback --> " + logString);
                        if (mCallback != null){
                            // All five verification values are passed through unchanged.
                            mCallback.onRewardVerify(rewardVerify,rewardAmount,rewardName,errorCode,errorMsg);
                        }

                    }

                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                    }

                    @Override
                    public void onSkippedVideo() {
                        Lg.d("Callback --> rewardVideoAd has onSkippedVideo");
                        if (mCallback != null){
                            // A user skip is forwarded as onAdSkip, the same signal catchError
                            // sends for a missing context.
                            mCallback.onAdSkip();
                        }
                        AdRequestUtils.get().reportAdData(mActivity, mContext.getApplicationContext(),
                                "play_skip", mConfig.getIndexId());
                    }

                });

                // Mirrors the first listener for the play-again round and forwards to the same
                // mCallback methods, so the caller cannot tell the two rounds apart. One
                // difference: onVideoError here also reports play_failed.
                mttRewardVideoAd.setRewardPlayAgainInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        Lg.d("video play Callback --> rewardPlayAgain show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Lg.d("video play Callback --> rewardPlayAgain bar click");
                        AdRequestUtils.get().reportAdData(mActivity, mContext.getApplicationContext(),
                                "play_click", mConfig.getIndexId());
                    }

                    @Override
                    public void onAdClose() {
                        Lg.d("video play Callback --> rewardPlayAgain close");

                        if (mCallback != null){
                            mCallback.onAdClose();
                        }
                    }

                    //视频播放完成回调
                    @Override
                    public void onVideoComplete() {
                        Lg.d("video play Callback --> rewardPlayAgain complete");
                        if (mCallback != null){
                            mCallback.onVideoComplete();
                        }
                        AdRequestUtils.get().reportAdData(mActivity, mContext.getApplicationContext(),
                                "play_finish", mConfig.getIndexId());
                    }

                    @Override
                    public void onVideoError() {
                        Lg.d("Callback --> rewardPlayAgain error");
                        if (mCallback != null){
                            mCallback.onError(1,"rewardVideoAd error");
                        }
                        AdRequestUtils.get().reportAdData(mActivity, mContext.getApplicationContext(),
                                "play_failed", mConfig.getIndexId());
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName,int errorCode, String errorMsg) {
                        String logString = "rewardPlayAgain verify:" + rewardVerify + " amount:" + rewardAmount + " name:" + rewardName + " errorCode:" + errorCode + " errorMsg:" + errorMsg;
                        Lg.d("Callback --> " + logString);
                        if (mCallback != null){
                            mCallback.onRewardVerify(rewardVerify,rewardAmount,rewardName,errorCode,errorMsg);
                        }

                    }

                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                    }

                    @Override
                    public void onSkippedVideo() {
                        Lg.d("Callback --> rewardPlayAgain has onSkippedVideo");
                        if (mCallback != null){
                            mCallback.onAdSkip();
                        }
                        AdRequestUtils.get().reportAdData(mActivity, mContext.getApplicationContext(),
                                "play_skip", mConfig.getIndexId());
                    }

                });
                // Toasts on download state changes. Paused, failed, finished and installed toast
                // every time; progress toasts only once per active stretch.
                mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        mHasShowDownloadActive = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                        // For example, three onDownloadActive calls in a row give one toast. After
                        // onIdle clears the flag, the next progress call toasts again.
                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;
                            CSJToast.show(mContext.getApplicationContext(), "下载中，点击下载区域暂停");

                        }

                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                        CSJToast.show(mContext.getApplicationContext(), "下载暂停，点击下载区域继续");

                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadFailed==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                        CSJToast.show(mContext.getApplicationContext(), "下载失败，点击下载区域重新下载");

                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName);
                        CSJToast.show(mContext.getApplicationContext(), "下载完成，点击下载区域重新下载");

                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        Log.d("DML", "onInstalled==" + ",fileName=" + fileName + ",appName=" + appName);
                        CSJToast.show(mContext.getApplicationContext(), "安装完成，点击下载区域打开");

                    }
                });
                //②展示广告
                showAd();
            }
        });
    }

    /**
     * Shows the ad in mActivity under the custom scene, then clears the reference. A second call
     * without a new load hits the else branch and gets the "load the ad first" toast.
     */
    private void showAd() {
        if (mttRewardVideoAd != null) {

            mttRewardVideoAd.showRewardVideoAd(mActivity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
            mttRewardVideoAd = null;
        } else {
            CSJToast.show(mContext.getApplicationContext(),"请先加载广告");
        }
    }

    /**
     * Turns the SDK's numeric ad type into a readable label for logging; any value outside 0 to 3
     * falls to the default. For example, 1 gives "Playable激励视频，type=1", and 7 gives "未知类型+type=7".
     */
    private String getAdType(int rewardVideoAdType) {
        String rewardType;
        switch (rewardVideoAdType) {
            case 0:
                rewardType = "普通激励视频，type=" + rewardVideoAdType;
                break;
            case 1:
                rewardType = "Playable激励视频，type=" + rewardVideoAdType;
                break;
            case 2:
                rewardType = "纯Playable，type=" + rewardVideoAdType;
                break;
            case 3:
                rewardType = "直播流，type=" + rewardVideoAdType;
                break;
            default:
                rewardType = "未知类型+type=" + rewardVideoAdType;
                break;
        }
        return rewardType;
    }
}
