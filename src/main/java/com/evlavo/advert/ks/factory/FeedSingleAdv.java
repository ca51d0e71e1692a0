/*
 * Loads a single native feed ad through KsAdSDK and places its view into the container taken from
 * the config. Either load or loadCallback picks the callback and calls loadSingleFeedAd. That
 * method reads the container, activity and context from mConfig into fields that the SDK listeners
 * use later. Load errors, empty results and an already-parented view reach the callback's onError.
 * Failures and clicks are also reported through AdRequestUtils with the config's index id.
 */
package com.evlavo.advert.ks.factory;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.evlavo.advert.ks.callbacks.KsAdBaseCallback;
import com.evlavo.advert.ks.callbacks.KsSingleFeedCallback;
import com.evlavo.utils.AdRequestUtils;
import com.evlavo.utils.ToastUtil;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

import java.util.List;

public class FeedSingleAdv extends AbstarctKsAdFacroty {

    public FeedSingleAdv(KsAdConfig ksAdTypeConfig) {
        super(ksAdTypeConfig);
    }

    private static final String TAG = "FeedSingleAdv";

    private ViewGroup mAdContainer;
    /**
     * Kept across requests: a later call whose callback is null or of another type leaves the
     * previous callback in place.
     */
    private KsSingleFeedCallback mCallback;
    private Context mContext;
    private FragmentActivity mActivity;


    @Override
    public void load(long posID) {
        // Type 4 marks a feed config; any other type makes this handler ignore the request without
        // a tip or callback.
        if (mConfig == null || mConfig.getType() != 4) return;
        if (mConfig.getCallback() != null && mConfig.getCallback() instanceof KsSingleFeedCallback) {
            mCallback = (KsSingleFeedCallback) mConfig.getCallback();
        }
        loadSingleFeedAd(posID);
    }

    @Override
    public void loadCallback(KsAdBaseCallback ksAdBaseCallback) {
        if (mConfig == null || mConfig.getType() != 4) return;
        if (ksAdBaseCallback != null && ksAdBaseCallback instanceof KsSingleFeedCallback) {
            mCallback = (KsSingleFeedCallback) ksAdBaseCallback;
        }
        // Unlike load, this path reads the ad position from the config.
        loadSingleFeedAd(mConfig.getPosId());
    }

    private void loadSingleFeedAd(long posID) {
        mAdContainer = mConfig.getAdContainer();
        // A missing container or activity returns with no callback and no tip; only a missing
        // context is logged.
        if (mAdContainer == null) return;

        mActivity = mConfig.getActivity();
        if (mActivity == null) return;
        // A container that has not been laid out yet reports 0, and that value becomes the
        // requested ad width.
        int width = mAdContainer.getWidth();
        if (mConfig.getContext() == null) {
            showTips("FeedSingleAdv: context is null");
            return;
        }
        mContext = mConfig.getContext();

        KsScene scene = new KsScene.Builder(posID)
                .width(width)
                .adNum(1)
                .build();

        KsAdSDK.getLoadManager().loadConfigFeedAd(scene, new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int code, String msg) {
                ToastUtil.showLog("code :" + code + "; msg:" + msg);
                if (null != mCallback) {
                    mCallback.onError(code, msg);
                }
                // mContext is set before the request starts, so it is available when this listener
                // runs.
                AdRequestUtils.get().reportAdData(mActivity, mContext.getApplicationContext(),
                        "play_failed", mConfig.getIndexId());
            }

            @Override
            public void onFeedAdLoad(List<KsFeedAd> adList) {
                // Local failures all use code 0 with a text reason.
                if (adList == null || adList.isEmpty()) {
                    ToastUtil.showLog("广告数据为空");
                    if (null != mCallback) mCallback.onError(0, "广告数据为空");
                    return;
                }

                // The scene asks for one ad, so only the first entry is used.
                KsFeedAd ksFeedAd = adList.get(0);
                if (ksFeedAd == null) {
                    if (null != mCallback) {
                        mCallback.onError(0, "广告数据为空");
                    }
                    return;
                }
                // Checked again because a later request on this instance reassigns the field,
                // possibly to null, before this listener runs.
                if (mAdContainer == null) {
                    if (null != mCallback) mCallback.onError(0, "广告容器空");
                    return;
                }
                //添加广告回调函数监听
                ksFeedAd.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        showTips("广告点击回调");
                        AdRequestUtils.get().reportAdData(mActivity, mContext.getApplicationContext(),
                                "play_click", mConfig.getIndexId());
                    }

                    @Override
                    public void onAdShow() {
                        showTips("广告曝光回调");
                    }

                    @Override
                    public void onDislikeClicked() {
                        showTips("广告不喜欢回调");
                        // Dislike clears the whole container, including any other views in it.
                        if (mAdContainer != null) {
                            mAdContainer.removeAllViews();
                        }
                    }

                    @Override
                    public void onDownloadTipsDialogShow() {
                    }

                    @Override
                    public void onDownloadTipsDialogDismiss() {
                    }
                });
                //返回广告View
                View feedView = ksFeedAd.getFeedView(mContext);
                // A view that already has a parent can't be added again, so it is reported as bad
                // data. On success the container's previous content is removed first, so only one
                // ad shows.
                if (feedView != null && feedView.getParent() == null) {
                    mAdContainer.removeAllViews();
                    mAdContainer.addView(feedView);
                } else {
                    if (null != mCallback) mCallback.onError(0, "广告数据异常");
                }
            }
        });
    }
}
