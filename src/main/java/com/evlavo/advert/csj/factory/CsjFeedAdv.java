/*
 * Loads a single express feed ad for a type-6 config and shows it inside the configured container.
 * loadCallback stores the position id and a CsjFeedCallback, then calls startLoad. initParams
 * fills context, activity and container from the config, catchError reports a missing context or
 * activity, and loadAd requests one ad of width mWidth with height left open. The first ad of a
 * batch replaces and destroys any earlier one, gets click, render, dislike and, for download ads,
 * download listeners, and is rendered. A successful render makes its view the container's only
 * child, while load errors and dislike choices empty the container.
 */
package com.evlavo.advert.csj.factory;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.evlavo.advert.csj.CsjSdkInitHelper;
import com.evlavo.advert.csj.callbacks.CsjAdBaseCallback;
import com.evlavo.advert.csj.callbacks.CsjFeedCallback;
import com.evlavo.advert.csj.config.CsjAdConfig;
import com.evlavo.advert.csj.dialog.DislikeDialog;
import com.evlavo.advert.csj.util.CSJToast;
import com.evlavo.permission.PermissionTimer;
import com.evlavo.utils.Lg;

import java.util.List;

public class CsjFeedAdv extends AbstarctCsjAdFacroty {

    /**
     * Width sent with the ad request in loadAd, paired with a height of 0.
     */
    private int mWidth = 350;
    private int mHeight = 350;
    private FragmentActivity mActivity;
    private ViewGroup mAdContainer;
    private Context mContext;
    private CsjFeedCallback mCallback;
    /**
     * The one ad held at a time; a new load destroys the previous one, and onRelease and onDestroy
     * destroy the current one.
     */
    private TTNativeExpressAd mTTAd;
    /**
     * Set just before render, so the render logs show elapsed milliseconds, e.g. start at 1000 and
     * success at 1450 logs 450.
     */
    private long startTime = 0;
    /**
     * Once true it stays true for this object, so the download-active message is logged once, even
     * across later ads.
     */
    private boolean mHasShowDownloadActive = false;

    public CsjFeedAdv(CsjAdConfig config) {
        super(config);
    }


    @Override
    public void loadCallback(CsjAdBaseCallback csjCallback) {
        // With mConfig null the passed callback is told to skip. Other config types do nothing.
        if (mConfig != null) {
            // 6: 信息流广告
            if (mConfig.getType() == 6) {
                mPosId = mConfig.getPosId();
                // A callback of another type leaves mCallback unchanged, so it may still hold one
                // from an earlier call.
                if (csjCallback != null && csjCallback instanceof CsjFeedCallback) {
                    mCallback = (CsjFeedCallback) csjCallback;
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
        if (mTTAd != null) {
            mTTAd.destroy();
        }
    }

    @Override
    protected void initParams() {
        // Only non-null values overwrite the fields. The container is optional: catchError does
        // not check it, and without one the ad still loads and renders but its view is attached
        // nowhere.
        if (mConfig.getContext() != null) {
            mContext = mConfig.getContext();
        }
        if (mConfig.getActivity() != null) {
            mActivity = mConfig.getActivity();
        }
        if (mConfig.getAdContainer() != null) {
            mAdContainer = mConfig.getAdContainer();
        }
    }

    @Override
    protected boolean catchError() {
        // Context is checked before activity, so with both missing only the context error is
        // reported, then onAdSkip.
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

        // Asks for one ad in preload mode, width mWidth (350) and height 0, with deep links
        // allowed.
        AdSlot slot = new AdSlot.Builder()
                .setCodeId(mConfig.getPosId())
                .setSupportDeepLink(true)
                .setCodeId(mPosId)
                .setAdCount(1)
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .setExpressViewAcceptedSize(mWidth, 0)
                .build();
        // A new native loader is created on every load from the ad manager held by
        // CsjSdkInitHelper.
        mTTAdNative = CsjSdkInitHelper.get().getAdManager().createAdNative(mContext);
        PermissionTimer.checkPermission(mContext);
        mTTAdNative.loadNativeExpressAd(slot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {
                // A load error clears the container and tells the callback.
                CSJToast.showError(mContext.getApplicationContext(), code, message);
                // Emptying the container also removes an ad shown by an earlier successful load.
                if (mAdContainer != null) {
                    mAdContainer.removeAllViews();
                }
                if (mCallback != null) {
                    mCallback.onError(code, message);
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty batch is dropped silently: no toast, no callback, and the
                // previous ad stays.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // Only the first ad is kept. Holding it in mTTAd lets onRelease and onDestroy
                // destroy it; the ad it replaces on a reload is destroyed here.
                if (mTTAd != null) {
                    mTTAd.destroy();
                }
                mTTAd = ads.get(0);
                // Listeners are bound before render so the render result reaches them.
                bindAdListener(mTTAd);
                startTime = System.currentTimeMillis();
                mTTAd.render();

            }
        });

    }

    private void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                Lg.d("广告被点击");
                if (mCallback != null) {
                    mCallback.onAdClicked(type);
                }
            }

            @Override
            public void onAdShow(View view, int type) {
                Lg.d("广告展示");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                // Render failure goes to the callback as an error and is toasted; the container is
                // left as it was.
                Lg.d(msg + ", code:" + code + " ,render fail:" + (System.currentTimeMillis() - startTime));
                if (mCallback != null) {
                    mCallback.onError(code, msg);
                }
                CSJToast.showError(mContext.getApplicationContext(), code, msg);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Lg.d("ExpressView", "render suc:" + (System.currentTimeMillis() - startTime));
                //返回view的宽高 单位 dp
                Lg.d("渲染成功");
                if (mAdContainer != null) {
                    // Clearing first keeps the container to this one view, so a re-render replaces
                    // rather than stacks.
                    mAdContainer.removeAllViews();
                    mAdContainer.addView(view);
                }

            }
        });
        // Passes false, so the default template dislike popup is used instead of a DislikeDialog.
        bindDislike(ad, false);
        // 仅下载类广告（交互类型 4）设置下载监听
        if (ad.getInteractionType() != 4) {
            return;
        }
        // Download states are only logged; none of them reach mCallback.
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                Lg.d("点击开始下载");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // The SDK reports progress repeatedly; the flag limits this log to the first
                // report.
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                    Lg.d("下载中，点击暂停");
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                Lg.d("下载暂停，点击继续");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                Lg.d("下载失败，点击重新下载");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                Lg.d("安装完成，点击图片打开");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                Lg.d("点击安装");
            }
        });
    }

    /**
     * 设置广告的不喜欢
     *
     * @param customStyle 是否自定义样式，true:样式自定义
     */
    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        // The custom style needs filter words; without any, the ad gets no dislike handling at
        // all.
        if (customStyle) {
            //使用自定义样式
            DislikeInfo dislikeInfo = ad.getDislikeInfo();
            if (dislikeInfo == null || dislikeInfo.getFilterWords() == null || dislikeInfo.getFilterWords().isEmpty()) {
                return;
            }
            DislikeDialog dislikeDialog = new DislikeDialog(mContext, dislikeInfo);
            dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                @Override
                public void onItemClick(FilterWord filterWord) {
                    //这里可以针对dislike点击后的事件进行处理
                    Lg.d("点击 " + filterWord.getName());
                    if (mAdContainer != null) {
                        mAdContainer.removeAllViews();
                    }
                }
            });
            dislikeDialog.setOnPersonalizationPromptClick(new DislikeDialog.OnPersonalizationPromptClick() {
                @Override
                public void onClick(PersonalizationPrompt personalizationPrompt) {
                    Lg.d("点击了为什么看到此广告");
                }
            });
            // The dialog is attached to the ad, and picking a reason empties the container.
            ad.setDislikeDialog(dislikeDialog);
            return;
        }
        //使用默认模板中默认dislike弹出样式
        ad.setDislikeCallback(mActivity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                Lg.d("点击 " + value);
                if (mAdContainer != null) {
                    mAdContainer.removeAllViews();
                }
                if (enforce) {
                    Lg.d("NativeExpressActivity 模版信息流 sdk强制移除View ");
                }
            }

            @Override
            public void onCancel() {
                Lg.d("点击取消 ");
            }

            @Override
            public void onShow() {

            }
        });
    }

    /**
     * Destroys the held ad the same way onRelease does.
     */
    protected void onDestroy() {
        if (mTTAd != null) {
            mTTAd.destroy();
        }
    }

}
