/*
 * Loads a splash-screen ad through KsAdSDK when the config type is 1, places the returned ad view
 * full-size in the configured container, and relays the ad's lifecycle to a KsSplashCallback while
 * reporting play events through AdRequestUtils. Either load or loadCallback settles the callback
 * and then calls startLoad. startLoad copies the container, context and activity from mConfig into
 * fields that the anonymous SDK listeners read later. Show end, user skip and a missing context
 * all end in skip(), the caller's signal to move on.
 */
package com.evlavo.advert.ks.factory;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.evlavo.advert.ks.callbacks.KsAdBaseCallback;
import com.evlavo.advert.ks.callbacks.KsSplashCallback;
import com.evlavo.utils.AdRequestUtils;
import com.evlavo.utils.Lg;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;

/**
 * 快手 开屏
 */
public class SplashScreenAdv extends AbstarctKsAdFacroty{
    /**
     * Filled in startLoad only when mConfig holds a non-null value, so a later config with nulls
     * keeps the earlier context, container and activity.
     */
    private Context mContext;
    private ViewGroup adContainer;
    private FragmentActivity mActivity;
    /**
     * Stays null unless a KsSplashCallback is supplied, and then every notification below is
     * skipped while reports still go out.
     */
    private KsSplashCallback callback;

    public SplashScreenAdv(KsAdConfig ksAdTypeConfig) {
        super(ksAdTypeConfig);
    }

    @Override
    public void load(long posID) {
        // Only type 1 starts a load; any other type, or a null config, returns with no callback at
        // all.
        if (mConfig == null)
            return;

        // type 1: splash ad
        if (mConfig.getType() == 1) {
            loadSplashAd(posID);
        }
    }

    private void loadSplashAd(long posID) {
        // A callback of another type leaves any earlier callback in place rather than clearing it.
        if (mConfig.getCallback() != null && mConfig.getCallback() instanceof KsSplashCallback) {
            callback = (KsSplashCallback) mConfig.getCallback();
        }

        startLoad(posID);
    }

    /**
     * Uses the position id from mConfig, not a caller value; with a null config the error can only
     * reach a callback kept from an earlier load.
     */
    @Override
    public void loadCallback(KsAdBaseCallback callback) {
        if (mConfig != null) {
            if (mConfig.getType() == 1) {
                long posID = mConfig.getPosId();
                if (callback != null && callback instanceof KsSplashCallback) {
                    this.callback = (KsSplashCallback) callback;
                }

                startLoad(posID);
            }
        } else {
            if (this.callback != null)
                this.callback.onError(1001, "config 参数异常");
        }
    }

    private void startLoad(long posID) {

        // The builder takes the position id, so a wrong posID surfaces later as the onError branch
        // of the load listener.
        KsScene scene = new KsScene.Builder(posID)
                .needShowMiniWindow(true)
                .build();

        if (mConfig.getAdContainer() != null)
            adContainer = mConfig.getAdContainer();

        if (mConfig.getContext() != null)
            mContext = mConfig.getContext();

        if (mConfig.getActivity() != null)
            mActivity = mConfig.getActivity();

        // Without a context neither the ad view nor the reports can be made, so the caller gets an
        // error plus skip() and no request is sent.
        if (mContext == null) {
            if (callback != null) {
                callback.onError(0, "上下文context 为空");
                callback.skip();
            }
            return;
        }

        KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int code, String msg) {
                Lg.error(code, "Error :" + msg);
                if (callback != null)
                    callback.onError(code, msg);

                // Reported as a failed play, the same event the show-error path sends, so both
                // load and display failures count alike.
                AdRequestUtils.get().reportAdData(mActivity,
                        mContext.getApplicationContext(),
                        "play_failed",
                        mConfig.getIndexId());

            }

            @Override
            public void onRequestResult(int adNumber) {
                Lg.d("开屏广告广告填充" + adNumber);

            }

            @Override
            public void onSplashScreenAdLoad(KsSplashScreenAd ksSplashScreenAd) {
                if (callback != null)
                    callback.showAdvView();

                Lg.d("开始数据返回成功");
                addView(mContext, ksSplashScreenAd);
            }
        });

    }

    private void addView(Context context, KsSplashScreenAd ksSplashScreenAd) {
        View view = ksSplashScreenAd.getView(context, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            @Override
            public void onAdClicked() {
                Lg.d("开屏广告点击");
                if (callback != null)
                    callback.onAdClick();

                AdRequestUtils.get().reportAdData(mActivity,
                        mContext.getApplicationContext(),
                        "play_click",
                        mConfig.getIndexId());
            }

            @Override
            public void onAdShowEnd() {
                Lg.d("开屏广告显示结束");

                // The try/finally makes sure skip() reaches the caller even when reporting throws,
                // so the splash never stays stuck on screen.
                try {
                    AdRequestUtils.get().reportAdData(mActivity,
                            mContext.getApplicationContext(),
                            "play_finish",
                            mConfig.getIndexId());
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (callback != null)
                        callback.skip();
                }
            }

            @Override
            public void onAdShowError(int code, String extra) {
                Lg.d("开屏广告显示错误 " +code +" extra " +extra );
                if (callback != null)
                    callback.onError(code, "onAdShowError:" +extra);

                AdRequestUtils.get().reportAdData(mActivity,
                        mContext.getApplicationContext(),
                        "play_failed",
                        mConfig.getIndexId());
            }

            @Override
            public void onAdShowStart() {
                Lg.d("开屏广告显示开始");
                if (callback != null)
                    callback.showAdvView();
            }

            @Override
            public void onSkippedAd() {
                Lg.d("用户跳过开屏广告");
                try {
                    AdRequestUtils.get().reportAdData(mActivity,
                            mContext.getApplicationContext(),
                            "play_skip",
                            mConfig.getIndexId());
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (callback != null)
                        callback.skip();
                }
            }

            @Override
            public void onDownloadTipsDialogShow() {

            }

            @Override
            public void onDownloadTipsDialogDismiss() {

            }

            @Override
            public void onDownloadTipsDialogCancel() {

            }
        });
        // The ad is attached only to a live Activity context; an application context or finishing
        // Activity leaves the view unattached and sends no skip() from here.
        if (context == null)
            return;
        // only attach to a live Activity
        if (!(context instanceof Activity) || ((Activity) context).isFinishing())
            return;
        // Clearing first keeps a repeated load from stacking a second ad view over the first.
        adContainer.removeAllViews();
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT));
        adContainer.addView(view);
    }
}
