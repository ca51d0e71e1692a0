/*
 * Loads batches of up to three express feed ads for a type-9 config and hands them to a
 * CsjFeedListCallback as CsjNativeAdProxy wrappers. loadCallback stores the position id and
 * callback and calls startLoad; initParams and catchError require a context and an activity before
 * loadAd sends the request. Every load result, success or error, ends the loading state of the
 * LoadMoreRecyclerView given by the constructor or setListView, if there is one. Ads are neither
 * rendered nor given listeners here, and all loaded ads collect in mTTAds until onRelease destroys
 * them.
 */
package com.evlavo.advert.csj.factory;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.evlavo.advert.csj.CsjSdkInitHelper;
import com.evlavo.advert.csj.adapter.LoadMoreRecyclerView;
import com.evlavo.advert.csj.callbacks.CsjAdBaseCallback;
import com.evlavo.advert.csj.callbacks.CsjFeedListCallback;
import com.evlavo.advert.csj.config.CsjAdConfig;
import com.evlavo.advert.csj.proxy.CsjNativeAdProxy;
import com.evlavo.advert.csj.util.CSJToast;
import com.evlavo.permission.PermissionTimer;
import com.evlavo.utils.Lg;

import java.util.ArrayList;
import java.util.List;

public class CsjFeedListAdv extends AbstarctCsjAdFacroty {

    /**
     * Width sent with the ad request in loadAd, paired with a height of 0.
     */
    private int mWidth = 350;
    private int mHeight = 350;
    private FragmentActivity mActivity;
    private Context mContext;
    private CsjFeedListCallback mCallback;
    /**
     * Grows with each successful load and is not cleared here, so onRelease destroys every ad
     * loaded.
     */
    private final List<TTNativeExpressAd> mTTAds = new ArrayList<>();
    /**
     * Optional; while null, load results end no loading state.
     */
    private LoadMoreRecyclerView mListView;

    public CsjFeedListAdv(CsjAdConfig config) {
        super(config);
    }

    public CsjFeedListAdv(CsjAdConfig config, LoadMoreRecyclerView listView) {
        super(config);
        this.mListView = listView;
    }

    public void setListView(LoadMoreRecyclerView listView) {
        mListView = listView;
    }


    @Override
    public void loadCallback(CsjAdBaseCallback csjCallback) {
        // With mConfig null the passed callback is told to skip. Other config types do nothing.
        if (mConfig != null) {
            // 9: 信息流列表广告
            if (mConfig.getType() == 9) {
                mPosId = mConfig.getPosId();
                // A callback of another type leaves mCallback unchanged, so it may still hold one
                // from an earlier call.
                if (csjCallback != null && csjCallback instanceof CsjFeedListCallback) {
                    mCallback = (CsjFeedListCallback) csjCallback;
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
    protected void initParams() {
        // Only non-null config values overwrite the fields, so earlier values survive a null.
        if (mConfig.getContext() != null) {
            mContext = mConfig.getContext();
        }
        if (mConfig.getActivity() != null) {
            mActivity = mConfig.getActivity();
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

        // Asks for three ads per request in preload mode, width mWidth (350) and height 0, with
        // deep links allowed.
        AdSlot slot = new AdSlot.Builder()
                .setCodeId(mConfig.getPosId())
                .setSupportDeepLink(true)
                .setCodeId(mPosId)
                .setAdCount(3)
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .setExpressViewAcceptedSize(mWidth, 0)
                .build();
        mTTAdNative = CsjSdkInitHelper.get().getAdManager().createAdNative(mContext);
        PermissionTimer.checkPermission(mContext);
        mTTAdNative.loadNativeExpressAd(slot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {
                Lg.e("code : " + code + " ; msg :" + message);
                CSJToast.showError(mContext.getApplicationContext(), code, message);
                // Loading is ended on failure too, before the callback is told.
                if (mListView != null) {
                    mListView.setLoadingFinish();
                }
                if (mCallback != null) {
                    mCallback.onError(code, message);
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                Lg.d("onNativeExpressAdLoad() ");
                // Loading is ended before the empty check, so a null or empty batch still ends it,
                // then only shows a toast.
                if (mListView != null) {
                    mListView.setLoadingFinish();
                }
                if (ads == null || ads.isEmpty()) {
                    CSJToast.show(mContext.getApplicationContext(), "on FeedAdLoaded: ad is null!");
                    return;
                }
                // Kept so that onRelease destroys every loaded ad.
                mTTAds.addAll(ads);
                // Each ad gets its own proxy in load order, so a batch of three yields three
                // proxies.
                List<CsjNativeAdProxy> proxys = new ArrayList<CsjNativeAdProxy>();
                for (TTNativeExpressAd ad : ads) {
                    CsjNativeAdProxy proxy = new CsjNativeAdProxy(ad);
                    proxys.add(proxy);
                }
                if (mCallback != null) {
                    mCallback.onFeedAdLoad(proxys);
                }

            }
        });
    }


}
