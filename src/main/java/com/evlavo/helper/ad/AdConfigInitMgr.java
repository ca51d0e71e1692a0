/*
 * Builds ad configuration objects for four SDK config types (Ks, Csj, Gdt, Hw) through one shared
 * instance. Each method starts a new builder, sets a numeric ad type plus the caller's position
 * id, index id, activity and, where given, context and container, and returns the built object.
 * Nothing is kept between calls, so they can be made in any order. The Csj, Gdt and Hw methods use
 * the same number for the same method kind (splash 1, reward 2, full screen 3, interstitial 4, new
 * interstitial 5, banner 8). The Ks methods number differently (splash 1, full screen 2, reward 3,
 * banner 4, interstitial 6).
 */
package com.evlavo.helper.ad;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.evlavo.advert.csj.config.CsjAdConfig;
import com.evlavo.advert.gdt.config.GdtAdConfig;
import com.evlavo.advert.hw.config.HwAdConfig;
import com.evlavo.advert.ks.factory.KsAdConfig;

public class AdConfigInitMgr {


    /**
     * The JVM creates the instance the first time get() touches Holder, and class initialization
     * is thread-safe, so no locking is needed.
     */
    private static class Holder {
        private static AdConfigInitMgr instance = new AdConfigInitMgr();
    }

    /**
     * Private so get() is the only way to reach an instance.
     */
    private AdConfigInitMgr() {

    }

    public static AdConfigInitMgr get() {
        return AdConfigInitMgr.Holder.instance;
    }

    public KsAdConfig getKsSplashAdConfig(Context context, FragmentActivity activity, ViewGroup adConainer, long posid, long indexId) {
        // Ks splash and banner are the only Ks configs that receive both a context and a
        // container.
        return new KsAdConfig.Builder().setType(1).setAdContainer(adConainer).setContext(context).setActivity(activity).setPosId(posid).setIndexId(indexId).build();
    }

    public KsAdConfig getKsBannerConfig(Context context, FragmentActivity activity, ViewGroup adConainer, long posid, long indexId) {
        return new KsAdConfig.Builder().setType(4).setAdContainer(adConainer).setContext(context).setPosId(posid).setActivity(activity).setIndexId(indexId).build();
    }


    public KsAdConfig getKsInterstitialAdConfig(FragmentActivity context, long posid, long indexId) {
        // Only the activity is set here, with no container or separate context; the Ks reward and
        // full-screen configs follow the same pattern.
        return new KsAdConfig.Builder().setType(6).setActivity(context).setPosId(posid).setIndexId(indexId).build();
    }


    public KsAdConfig getKsRewardAdConfig(FragmentActivity context, boolean useCallback, long posid, long indexId) {
        // The useCallback flag is forwarded unchanged to the builder.
        return new KsAdConfig.Builder().setType(3).setActivity(context).setPosId(posid).setUseCallback(useCallback).setIndexId(indexId).build();
    }


    public KsAdConfig getKsFullScreenConfig(FragmentActivity context, long posid, long indexId) {
        // Portrait is always true, so callers cannot ask for a landscape Ks full-screen ad.
        return new KsAdConfig.Builder().setType(2).setPortrait(true).setActivity(context).setPosId(posid).setIndexId(indexId).build();
    }


    public CsjAdConfig getCsjSplashConfig(Context context, FragmentActivity activity, ViewGroup adConainer, String posId, long indexId) {
        // Size is fixed at 1080 by 1920 whatever the device screen is, unlike the banner methods,
        // which take the caller's height and width.
        return new CsjAdConfig.Builder().setType(1).setAdContainer(adConainer).setWidth(1080).setHeight(1920).setContext(context).setActivity(activity).setPosId(posId).setIndexId(indexId).builder();
    }

    public CsjAdConfig getCsjInterstitialConfig(Context context, FragmentActivity activity, String posId, long indexId) {
        return new CsjAdConfig.Builder().setType(4).setPosId(posId).setActivity(activity).setContext(context).setIndexId(indexId).builder();
    }


    public CsjAdConfig getCsjNewIntersitialConfig(Context context, FragmentActivity activity, String posId, long indexId) {
        return new CsjAdConfig.Builder().setType(5).setPosId(posId).setContext(context).setActivity(activity).setIndexId(indexId).builder();
    }


    public CsjAdConfig getCsjRewardConfig(Context context, FragmentActivity activity, String posId, long indexId) {
        return new CsjAdConfig.Builder().setType(2).setActivity(activity).setContext(context).setPosId(posId).setIndexId(indexId).builder();
    }

    public CsjAdConfig getCsjBannerConfig(Context context, FragmentActivity activity, FrameLayout adContainer, String posId, long indexId, int height, int width) {
        // Height and width go straight through with no defaulting; note the parameter order is
        // height, then width.
        return new CsjAdConfig.Builder().setType(8).setActivity(activity).setAdContainer(adContainer).setContext(context).setHeight(height).setWidth(width).setPosId(posId).setIndexId(indexId).builder();
    }


    public CsjAdConfig getCsjFullSreenVideoConfig(Context context, FragmentActivity activity, String posId, long indexId) {
        return new CsjAdConfig.Builder().setType(3).setContext(context).setActivity(activity).setPosId(posId).setIndexId(indexId).builder();
    }


    public GdtAdConfig getGDTSplashConfig(Context context, FragmentActivity activity, ViewGroup adConainer, boolean isFullScreen, int laucherResId, String posid, long indexId) {
        // The full-screen flag and the launcher resource id, used as the logo, are passed on as
        // given.
        return new GdtAdConfig.Builder().setType(1).setAdContainer(adConainer).setContext(context).setActivity(activity).setPosId(posid).setFullScreen(isFullScreen).setLogoRes(laucherResId).setIndexId(indexId).builder();
    }


    public GdtAdConfig getGDTInterstitialConfig(Context context, FragmentActivity activity, String posId, long indexId) {
        return new GdtAdConfig.Builder().setType(4).setContext(context).setActivity(activity).setPosId(posId).setIndexId(indexId).builder();
    }


    public GdtAdConfig getGDTRewardConfig(Context context, FragmentActivity activity, String posId, long indexId) {
        return new GdtAdConfig.Builder().setType(2).setContext(context).setActivity(activity).setPosId(posId).setIndexId(indexId).builder();
    }


    public GdtAdConfig getGDTBannerConfig(Context context, FragmentActivity activity, ViewGroup adConainer, int timeStamp, String posId, long indexId) {
        // A refresh value of zero or less becomes 30. For example, 0 gives 30, -5 gives 30, and 45
        // stays 45.
        return new GdtAdConfig.Builder().setType(8).setAdContainer(adConainer).setContext(context).setActivity(activity).setPosId(posId).setIndexId(indexId).setRefreshTimeStamp(timeStamp <= 0 ? 30 : timeStamp).builder();
    }

    public GdtAdConfig getGDTFullScreenConfig(Context context, FragmentActivity activity, ViewGroup adConainer, int timeStamp, String posId, long indexId) {
        // Same refresh defaulting as the banner config: any value of 0 or below is replaced by 30.
        return new GdtAdConfig.Builder().setType(3).setAdContainer(adConainer).setContext(context).setActivity(activity).setPosId(posId).setIndexId(indexId).setRefreshTimeStamp(timeStamp <= 0 ? 30 : timeStamp).builder();
    }


    public HwAdConfig getHWSplashConfig(Context context, FragmentActivity activity, ViewGroup adConainer, boolean isFullScreen, int laucherResId, String posid, long indexId) {
        // Built the same way as the Gdt splash config, including the full-screen flag and logo
        // resource.
        return new HwAdConfig.Builder().setType(1).setAdContainer(adConainer).setContext(context).setActivity(activity).setPosId(posid).setFullScreen(isFullScreen).setLogoRes(laucherResId).setIndexId(indexId).builder();
    }

    public HwAdConfig getHwInterstitialConfig(Context context, FragmentActivity activity, String posId, long indexId) {
        return new HwAdConfig.Builder().setType(4).setPosId(posId).setActivity(activity).setContext(context).setIndexId(indexId).builder();
    }


    public HwAdConfig getHwNewIntersitialConfig(Context context, FragmentActivity activity, String posId, long indexId) {
        return new HwAdConfig.Builder().setType(5).setPosId(posId).setContext(context).setActivity(activity).setIndexId(indexId).builder();
    }


    public HwAdConfig getHwBannerConfig(Context context, FragmentActivity activity, FrameLayout adContainer, String posId, long indexId, int height, int width) {
        // Mirrors the Csj banner config, passing the caller's height and width through unchanged.
        return new HwAdConfig.Builder().setType(8).setActivity(activity).setAdContainer(adContainer).setContext(context).setHeight(height).setWidth(width).setPosId(posId).setIndexId(indexId).builder();
    }


    public HwAdConfig getHwRewardConfig(Context context, FragmentActivity activity, String posId, long indexId) {
        return new HwAdConfig.Builder().setType(2).setActivity(activity).setContext(context).setPosId(posId).setIndexId(indexId).builder();
    }

}
