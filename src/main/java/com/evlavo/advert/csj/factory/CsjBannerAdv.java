/*
 * Loads one template banner ad from the ad SDK and shows it in a caller-supplied container.
 * loadCallback accepts only type-8 configs, keeps a banner callback and runs the inherited
 * startLoad sequence: initParams copies values from the config, catchError rejects a missing
 * container, context or size, and loadAd requests a single ad. A loaded ad gets interaction,
 * dislike and, for download ads, download listeners, and is then rendered; on render success its
 * view replaces the container's children. Load and render failures and clicks are reported through
 * AdRequestUtils with the config's index id, and the held ad is destroyed by onRelease or
 * onDestroy.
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
import com.evlavo.advert.csj.callbacks.CsjBannerCallback;
import com.evlavo.advert.csj.config.CsjAdConfig;
import com.evlavo.advert.csj.dialog.DislikeDialog;
import com.evlavo.advert.csj.util.CSJToast;
import com.evlavo.permission.PermissionTimer;
import com.evlavo.utils.AdRequestUtils;
import com.evlavo.utils.Lg;

import java.util.List;

public class CsjBannerAdv extends AbstarctCsjAdFacroty {

    private Context mContext;
    private FragmentActivity mActivity;
    private TTAdDislike mTTAdDislike;
    private ViewGroup mAdContainer;
    private TTNativeExpressAd mTTAd;
    private int width;
    private int height;
    private CsjBannerCallback mCallback;
    /**
     * Set when an ad arrives; onRenderSuccess logs the elapsed render time against it.
     */
    private long startTime = 0;
    /**
     * Latch so the "downloading" log appears only once per instance; it is never reset.
     */
    private boolean mHasShowDownloadActive = false;

    public CsjBannerAdv(CsjAdConfig config) {
        super(config);
    }

    @Override
    public void loadCallback(CsjAdBaseCallback callback) {
        if (mConfig != null) {
            // A config of any other type is ignored: no load runs and the callback is never
            // invoked.
            if (mConfig.getType() == 8) {
                mPosId = mConfig.getPosId();
                // A callback of another type is not stored, so the load still runs but no errors
                // are reported back to the caller.
                if (callback != null && callback instanceof CsjBannerCallback) {
                    mCallback = (CsjBannerCallback) callback;
                }
                startLoad();
            }
        } else {
            // Without a config the passed callback is told to skip.
            if (callback != null) {
                callback.onAdSkip();
            }
        }
    }

    @Override
    public void onRelease() {
        // Destroys the held ad but leaves its view in the container.
        if (mTTAd != null) {
            mTTAd.destroy();
        }
    }

    @Override
    protected void initParams() {
        // A field is overwritten only when the config value is non-null or positive, so for
        // example a width of -1 leaves width at 0, which catchError then rejects.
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

    @Override
    protected boolean catchError() {
        // Checks run in the order container, context, size; the first failure sends onError with
        // code 0 and then onAdSkip, and returns true so that startLoad does not call loadAd.
        if (mAdContainer == null) {
            if (mCallback != null) {
                mCallback.onError(0, "容器为null");
                mCallback.onAdSkip();
            }
            return true;
        }
        if (mContext == null) {
            if (mCallback != null) {
                mCallback.onError(0, "上下文context 为null");
                mCallback.onAdSkip();
            }
            return true;
        }

        // Either dimension at 0 fails, so 600x0 is rejected just like an unset size.
        if (width == 0 || height == 0) {
            if (mCallback != null) {
                mCallback.onError(0, "广告尺寸异常，未设置尺寸");
                mCallback.onAdSkip();
            }
            return true;
        }

        return false;
    }

    @Override
    protected void loadAd() {


        //step4:创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mPosId) //广告位ID
                .setSupportDeepLink(true) //是否支持deeplink
                .setAdCount(1) //请求广告数量为1条
                .setExpressViewAcceptedSize(width, height) //期望模板广告view的size
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();


        // A fresh native handle is created on every load and stored in the inherited mTTAdNative.
        mTTAdNative = CsjSdkInitHelper.get().getAdManager().createAdNative(mContext);
        //step5.初始化动态权限申请逻辑
        PermissionTimer.checkPermission(mContext);
        //step6:调用load广告请求
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                if (mCallback != null) {
                    mCallback.onError(code, message);
                }
                // mContext is non-null here because catchError ran first, so getApplicationContext
                // is reached safely in the report.
                AdRequestUtils.get().reportAdData(mActivity, mContext.getApplicationContext(), "play_failed", mConfig.getIndexId());
            }

            //请求广告成功的回调通知
            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty or null result returns quietly, with no callback and no report.
                if (ads == null || ads.size() == 0) {
                    return;
                }

                // Only the first ad is used, which matches the ad count of 1 set in the slot. The ad
                // it replaces on a reload is destroyed first.
                if (mTTAd != null) {
                    mTTAd.destroy();
                }
                mTTAd = ads.get(0);
                startTime = System.currentTimeMillis();
                // Listeners are attached before showAd calls render, so the render result
                // callbacks have a listener to reach.
                bindAdListener(mTTAd);
                showAd();
                Lg.d("onNativeExpressAdLoad," + "load success !");

            }
        });
    }

    private void bindAdListener(TTNativeExpressAd ad) {
        // Render and click outcomes go through this listener; only onRenderSuccess puts the ad
        // into the container.
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                Lg.d("广告被点击");
                AdRequestUtils.get().reportAdData(mActivity, mContext.getApplicationContext(), "play_click", mConfig.getIndexId());
            }

            @Override
            public void onAdShow(View view, int type) {
                Lg.d("广告展示");

            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                // A render failure is reported the same way as a load failure, through onError
                // plus a play_failed report.
                if (mCallback != null) {
                    mCallback.onError(code, msg);
                }
                AdRequestUtils.get().reportAdData(mActivity, mContext.getApplicationContext(), "play_failed", mConfig.getIndexId());
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Lg.d("render suc:" + (System.currentTimeMillis() - startTime));

                //用广告view替换容器中的内容
                mAdContainer.removeAllViews();
                mAdContainer.addView(view);
            }
        });
        //step4: 绑定dislike弹窗
        bindDislike(ad, false);
        //只有下载类广告(交互类型4)才设置下载监听
        if (ad.getInteractionType() != 4) {
            return;
        }
        //step5:设置下载状态监听
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {

            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // The latch makes repeated progress callbacks log only the first time.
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
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                Lg.d("点击安装");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                Lg.d("安装完成，点击图片打开");
            }

        });
    }

    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        // The custom path installs its own dialog only when the ad offers filter words; otherwise
        // it returns with no dislike handling at all.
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
                    //用户选择不喜欢原因后，移除广告展示
                    Lg.d("点击 " + filterWord.getName());
                    mAdContainer.removeAllViews();

                }
            });
            dislikeDialog.setOnPersonalizationPromptClick(new DislikeDialog.OnPersonalizationPromptClick() {
                @Override
                public void onClick(PersonalizationPrompt personalizationPrompt) {
                    Lg.d("点击了为什么看到此广告");
                }
            });
            ad.setDislikeDialog(dislikeDialog);
            return;
        }
        //使用默认模板中默认dislike弹出样式
        ad.setDislikeCallback(mActivity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {
            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {

                Lg.d("点击 " + value);
                //用户选择不喜欢原因后，移除广告展示
                mAdContainer.removeAllViews();
                // When enforce is true the SDK has already closed the view itself, and this path
                // only logs it.
                if (enforce) {
                    Lg.d("模版Banner 穿山甲sdk强制将view关闭了");
                }
            }

            @Override
            public void onCancel() {
                Lg.d("点击取消 ");
            }
        });
    }

    /**
     * Reached right after mTTAd is assigned from a non-empty result; render() then reports through
     * onRenderSuccess or onRenderFail on the listener bound earlier.
     */
    private void showAd() {
        if (mTTAd != null) {
            //调用render后，sdk才会开始渲染广告
            mTTAd.render();
        } else {
            CSJToast.show(mContext, "请先加载广告..");
        }
    }

    /**
     * Has the same effect as onRelease: it destroys the current ad, if any, without clearing the
     * reference.
     */
    public void onDestroy() {
        if (mTTAd != null) {
            mTTAd.destroy();
        }
    }
}
