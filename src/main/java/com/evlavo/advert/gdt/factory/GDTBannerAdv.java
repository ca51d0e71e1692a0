/*
 * Loads a Tencent banner into the container given in the config. loadCallback checks the type,
 * keeps a banner callback and calls startLoad. initParams copies the activity, context and
 * container, catchError reports the first one that is missing, and loadAd builds or reuses a
 * UnifiedBannerView, places it in the container and loads it. The view's listener forwards errors,
 * clicks and closes to the callback and reports failures and clicks with the config's index id.
 */
package com.evlavo.advert.gdt.factory;

import android.graphics.Point;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.evlavo.advert.gdt.callback.GDTAdBaseCallback;
import com.evlavo.advert.gdt.callback.GDTBannerCallback;
import com.evlavo.advert.gdt.config.GdtAdConfig;
import com.evlavo.utils.AdRequestUtils;
import com.evlavo.utils.Lg;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

/**
 * 优量汇 banner 广告
 *
 */
public class GDTBannerAdv extends AbstarctGDTAdFacroty {
    private GDTBannerCallback mCallback;
    private ViewGroup mAdContainer;
    private UnifiedBannerView bv;

    public GDTBannerAdv(GdtAdConfig config) {
        super(config);

    }


    @Override
    public void loadCallback(GDTAdBaseCallback callback) {
        // A null config or any type but 8 returns without loading, and the passed callback is
        // told the ad was skipped.
        if (mConfig == null || mConfig.getType() != 8) {
            if (callback != null) callback.onAdSkip();
            return;
        }
        this.mPosId = mConfig.getPosId();
        // A callback of another type still gets the skip notice above but receives no later
        // events. mCallback then keeps its earlier value, and errors are reported to nobody.
        if (callback != null && callback instanceof GDTBannerCallback) {
            mCallback = (GDTBannerCallback) callback;
        }
        startLoad();
    }

    @Override
    protected void initParams() {
        // Null config values leave the fields as they were, and catchError then catches anything
        // still null.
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
        // Checks the activity, then the context, then the container. Only the first missing item
        // is reported, always with code 0.
        if (mActivity == null) {
            if (mCallback != null) mCallback.onError(0, "activity 为null");
            return true;
        }
        if (mContext == null) {
            if (mCallback != null) mCallback.onError(0, "上下文context 为null");
            return true;
        }

        if (mAdContainer == null) {
            if (mCallback != null) mCallback.onError(0, "mAdContainer 广告容器类为null");
            return true;
        }
        return false;
    }


    @Override
    protected void loadAd() {
        // On a later call getBanner returns the view that already exists, so the same view is
        // loaded again without being re-added or re-registered.
        bv = getBanner();
        bv.loadAD();
    }

    @Override
    protected void showAd() {

    }

    private UnifiedBannerView getBanner() {
        if (bv != null) {
            return bv;
        }
        if (bv != null) {
            mAdContainer.removeView(bv);
            bv.destroy();
        }
        // The listener reads mCallback, mActivity and mContext when each event fires, not when the
        // view is built.
        bv = new UnifiedBannerView(mActivity, mPosId, new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError error) {
                Lg.error(error);
                if (mCallback != null) {
                    mCallback.onError(error.getErrorCode(), error.getErrorMsg());
                }
                // mContext cannot be null here, because catchError stopped the load before any
                // view existed when the context was missing.
                AdRequestUtils.get().reportAdData(mActivity, mContext.getApplicationContext(), "play_failed", mConfig.getIndexId());
            }

            @Override
            public void onADReceive() {
                Lg.d("onADReceive,广告加载成功回调，表示广告相关的资源已经加载完毕，Ready To Show");
            }

            @Override
            public void onADExposure() {
                Lg.d("onADExposure,广告曝光时发起的回调");
            }

            @Override
            public void onADClosed() {
                Lg.d("onADClosed,当广告关闭时调用");
                if (mCallback != null) {
                    mCallback.onAdClose();
                }
            }

            @Override
            public void onADClicked() {
                Lg.d("onADClicked,当广告点击时发起的回调，由于点击去重等原因可能和平台最终的统计数据有差异");
                if (mCallback != null) {
                    mCallback.onAdClicked();
                }
                AdRequestUtils.get().reportAdData(mActivity, mContext.getApplicationContext(), "play_click", mConfig.getIndexId());
            }

            @Override
            public void onADLeftApplication() {
                Lg.d("onADLeftApplication,由于广告点击离开 APP 时调用");
                if (mCallback != null) {
                    mCallback.onADLeftApplication();
                }
            }

            @Override
            @Deprecated
            public void onADOpenOverlay() {
                Lg.d("onADOpenOverlay,当广告打开浮层时调用，如打开内置浏览器、内容展示浮层，一般发生在点击之后");
                if (mCallback != null) {
                    mCallback.onADOpenOverlay();
                }
            }

            @Override
            @Deprecated
            public void onADCloseOverlay() {
                Lg.d("onADCloseOverlay,浮层关闭时调用");
                if (mCallback != null) {
                    mCallback.onADCloseOverlay();
                }
            }
        });


        // Clears the container first so the banner ends up as its only child.
        mAdContainer.removeAllViews();
        mAdContainer.addView(bv, getUnifiedBannerLayoutParams());
        /**
         * 设置广告轮播时间
         * */
        bv.setRefresh(mConfig.getRefreshTimeStamp());

        // The refresh value set just above comes from the config, and its Builder default is 30.
        return bv;
    }

    /**
     * Sizes the banner to the full screen width at a 6.4:1 ratio. For example, a 1080 px wide
     * screen gives a height of Math.round(1080 / 6.4) = Math.round(168.75) = 169 px.
     */
    private FrameLayout.LayoutParams getUnifiedBannerLayoutParams() {
        Point screenSize = new Point();
        mActivity.getWindowManager().getDefaultDisplay().getSize(screenSize);
        return new FrameLayout.LayoutParams(screenSize.x, Math.round(screenSize.x / 6.4f));
    }


    @Override
    public void onDestroy() {
        // Has no effect if loadAd never ran, for example when catchError stopped the load.
        if (bv != null) {
            bv.destroy();
        }
    }
}
