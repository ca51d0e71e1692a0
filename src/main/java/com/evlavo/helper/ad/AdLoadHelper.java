/*
 * Routes ad requests to one of four ad SDK loaders, first by firm id (1, 2, 3, 8) and then by ad
 * type id, and reports the end of each ad to the caller through AdLoadCallback.onOver. There are
 * two entry points. The AdParamsBean overload unpacks the bean and ends unknown ids with onOver.
 * The AdvMsgBean overload ends unknown ids without calling the callback. Each show method
 * initializes its SDK when the helper reports it is not yet inited, builds a config through
 * AdConfigInitMgr and hands it to the SDK loader with an anonymous callback. That callback turns
 * SDK events into onOver and, for splashes, onShowStatus. State lives per request in captured
 * AtomicBoolean flags, apart from the shared interstitialAd field of the single instance.
 */
package com.evlavo.helper.ad;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.InterstitialAd;
import com.evlavo.advert.csj.CsjAdLoader;
import com.evlavo.advert.csj.CsjSdkInitHelper;
import com.evlavo.advert.csj.callbacks.CsjBannerCallback;
import com.evlavo.advert.csj.callbacks.CsjFullScreenCallback;
import com.evlavo.advert.csj.callbacks.CsjInterstitialCallback;
import com.evlavo.advert.csj.callbacks.CsjRewardCallback;
import com.evlavo.advert.csj.callbacks.CsjSplashCallback;
import com.evlavo.advert.csj.config.CsjAdConfig;
import com.evlavo.advert.csj.util.CSJToast;
import com.evlavo.advert.gdt.GDTAdLoader;
import com.evlavo.advert.gdt.GDTSdkInitHelper;
import com.evlavo.advert.gdt.callback.GDTBannerCallback;
import com.evlavo.advert.gdt.callback.GDTInterstitialCallback;
import com.evlavo.advert.gdt.callback.GDTRewardCallback;
import com.evlavo.advert.gdt.callback.GDTSplashCallback;
import com.evlavo.advert.gdt.config.GdtAdConfig;
import com.evlavo.advert.hw.HWSdkInitHelper;
import com.evlavo.advert.hw.HwAdLoader;
import com.evlavo.advert.hw.callbacks.HwBannerCallback;
import com.evlavo.advert.hw.callbacks.HwInterstitialCallback;
import com.evlavo.advert.hw.callbacks.HwRewardCallback;
import com.evlavo.advert.hw.callbacks.HwSplashCallback;
import com.evlavo.advert.hw.config.HwAdConfig;
import com.evlavo.advert.hw.util.HWToast;
import com.evlavo.advert.ks.KsAdLoader;
import com.evlavo.advert.ks.KsSdkInitHelper;
import com.evlavo.advert.ks.callbacks.KsInterstitialAdCallback;
import com.evlavo.advert.ks.callbacks.KsFullScreenVideoCallback;
import com.evlavo.advert.ks.callbacks.KsRewardVideoCallback;
import com.evlavo.advert.ks.callbacks.KsSingleFeedCallback;
import com.evlavo.advert.ks.callbacks.KsSplashCallback;
import com.evlavo.advert.ks.factory.KsAdConfig;
import com.evlavo.bean.AdParamsBean;
import com.evlavo.bean.AdvMsgBean;
import com.evlavo.permission.PermissionTimer;
import com.evlavo.utils.Lg;
import com.evlavo.utils.ToastUtil;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The single instance holds no per-request data except interstitialAd, so concurrent requests for
 * different firms and types do not interfere through fields.
 */
public class AdLoadHelper {
    /**
     * Private so that the only instance is the one Holder creates.
     */
    private AdLoadHelper() {
    }

    /**
     * The JVM loads Holder on the first call to get(), so the instance is built lazily, and class
     * initialization guarantees it is created once even when the first callers race.
     */
    private static class Holder {
        private static AdLoadHelper instance = new AdLoadHelper();
    }

    /**
     * Returns the same instance on every call.
     */
    public static AdLoadHelper get() {
        return Holder.instance;
    }
    /**
     * Holds the latest directly built Huawei interstitial; each listener shows its own ad. Every
     * new request overwrites it.
     */
    private InterstitialAd interstitialAd;


    /**
     * Entry point for callers holding an AdParamsBean. Firm ids 1, 2, 3 and 8 are routed. Any
     * other firm or type id ends at once with onOver. A null getModel() throws
     * NullPointerException here.
     */
    public void loadAdv(AdParamsBean paramsModel, AdLoadCallback callback) {
        int adFirmId = paramsModel.getModel().getAdFirmId();//获取厂商id
        // Example: firm id 2 with type id 5 goes to loadGDTAdv and then showGDTRewardAd. Firm id 4
        // matches no case, so onOver runs before this method returns.
        switch (adFirmId) {
            case 1: // CSJ
                loadCsjAdv(paramsModel, callback);
                break;
            case 2: // GDT
                loadGDTAdv(paramsModel, callback);
                break;
            case 3: // KS
                loadKsAdv(paramsModel, callback);
                break;
            case 8: // HW
                loadHWAdv(paramsModel, callback);
                break;
            default:
                over(callback);
        }
    }

    /**
     * A null callback is tolerated here: the request just ends without notifying anyone instead of
     * throwing.
     */
    private void over(AdLoadCallback callback) {
        if (callback != null) {
            callback.onOver();
        }
    }

    /**
     * On this path type 4 uses the SDK-loader interstitial and type 8 the directly built
     * InterstitialAd. The AdvMsgBean path sends both types to the latter. Any other type id ends
     * with onOver.
     */
    private void loadHWAdv(AdParamsBean paramsModel, AdLoadCallback callback) {
        int adType = paramsModel.getModel().getAdTypeId();
        // Type 6 (full screen) has no Huawei case, so it reaches default and ends with onOver.
        switch (adType) {
            case 3: // splash
                showHWSplashAd(paramsModel, callback);
                break;
            case 4: // interstitial
                showHWIntersitialAd(paramsModel, callback);
                break;
            case 8: // new interstitial
                showHWNewIntersitialAd(paramsModel, callback);
                break;
            case 5: // reward
                showHWRewardAd(paramsModel, callback);
                break;
            case 2: // banner
                showHWBannerAd(paramsModel, callback);
                break;
            default:
                over(callback);
        }
    }

    /**
     * Unmatched CSJ types end with onOver.
     */
    private void loadCsjAdv(AdParamsBean paramsModel, AdLoadCallback callback) {
        int adType = paramsModel.getModel().getAdTypeId();
        // Example: type id 6 goes to showTTFullScreenVideoAd, and type id 7 matches nothing and
        // ends with onOver at once.
        switch (adType) {
            case 3: // splash
                showTTSplashAd(paramsModel, callback);
                break;
            case 4: // interstitial
                showTTIntersitialAd(paramsModel, callback);
                break;
            case 8: // new interstitial
                showTTNewIntersitialAd(paramsModel, callback);
                break;
            case 5: // reward
                showTTRewardAd(paramsModel, callback);
                break;
            case 6: // full screen video
                showTTFullScreenVideoAd(paramsModel, callback);
                break;
            case 2: // banner
                showTTBannerAd(paramsModel, callback);
                break;
            default:
                over(callback);
        }
    }

    /**
     * GDT has no full-screen type on this path. Unmatched types end with onOver.
     */
    private void loadGDTAdv(AdParamsBean paramsModel, AdLoadCallback callback) {
        int adType = paramsModel.getModel().getAdTypeId();
        // Type 8 has no GDT case here, so it too ends with onOver rather than loading anything.
        switch (adType) {
            case 3: // splash
                showGDTSplashAd(paramsModel, callback);
                break;
            case 4: // interstitial
                showGDTIntersitialAd(paramsModel, callback);
                break;
            case 5: // reward
                showGDTRewardAd(paramsModel, callback);
                break;
            case 2: // banner
                showGDTBannerAd(paramsModel, callback);
                break;
            default:
                over(callback);
        }
    }

    /**
     * Unmatched KS types end with onOver.
     */
    private void loadKsAdv(AdParamsBean paramsModel, AdLoadCallback callback) {
        int adType = paramsModel.getModel().getAdTypeId();
        // KS has no type 8 case, so a type 8 request for this firm ends immediately with onOver.
        switch (adType) {
            case 3: // splash
                showKsSplashAd(paramsModel, callback);
                break;
            case 4: // interstitial
                showKsIntersitialAd(paramsModel, callback);
                break;
            case 5: // reward
                showKsRewardAd(paramsModel, callback);
                break;
            case 6: // full screen video
                showKsFullScreenVideoAd(paramsModel, callback);
                break;
            case 2: // banner
                showKsBannerAd(paramsModel, callback);
                break;
            default:
                over(callback);
        }
    }

    /**
     * These AdParamsBean wrappers only unpack the bean and forward to the AdvMsgBean overloads of
     * the same name. The splash and banner wrappers also pass the container, and the GDT and HW
     * splash wrappers add isFullMode and getResId. The AdvMsgBean overloads carry all the SDK
     * logic.
     */
    private void showTTSplashAd(AdParamsBean paramsModel, AdLoadCallback callback) {
        showTTSplashAd(paramsModel.getActivity(), paramsModel.getModel(),
                paramsModel.getContainer(), callback);
    }

    private void showKsSplashAd(AdParamsBean paramsModel, AdLoadCallback callback) {
        showKsSplashAd(paramsModel.getActivity(), paramsModel.getModel(),
                paramsModel.getContainer(), callback);
    }

    private void showGDTSplashAd(AdParamsBean paramsModel, AdLoadCallback callback) {
        // The full-screen flag and resource id go on into getGDTSplashConfig and are not read by
        // this class.
        showGDTSplashAd(paramsModel.getActivity(), paramsModel.getModel(),
                paramsModel.getContainer(), paramsModel.isFullMode(), paramsModel.getResId(), callback);
    }

    private void showHWSplashAd(AdParamsBean paramsModel, AdLoadCallback callback) {
        // Like the GDT splash, the HW splash passes isFullMode and getResId on to its config
        // builder.
        showHWSplashAd(paramsModel.getActivity(), paramsModel.getModel(),
                paramsModel.getContainer(), paramsModel.isFullMode(), paramsModel.getResId(), callback);
    }

    private void showTTIntersitialAd(AdParamsBean paramsModel, AdLoadCallback callback) {
        showTTIntersitialAd(paramsModel.getActivity(), paramsModel.getModel(), callback);
    }

    private void showTTNewIntersitialAd(AdParamsBean paramsModel, AdLoadCallback callback) {
        showTTNewIntersitialAd(paramsModel.getActivity(), paramsModel.getModel(), callback);
    }

    private void showKsIntersitialAd(AdParamsBean paramsModel, AdLoadCallback callback) {
        showKsIntersitialAd(paramsModel.getActivity(), paramsModel.getModel(), callback);
    }

    private void showGDTIntersitialAd(AdParamsBean paramsModel, AdLoadCallback callback) {
        showGDTIntersitialAd(paramsModel.getActivity(), paramsModel.getModel(), callback);
    }

    private void showHWIntersitialAd(AdParamsBean paramsModel, AdLoadCallback callback) {
        showHWIntersitialAd(paramsModel.getActivity(), paramsModel.getModel(), callback);
    }

    private void showHWNewIntersitialAd(AdParamsBean paramsModel, AdLoadCallback callback) {
        showHWNewIntersitialAd(paramsModel.getActivity(), paramsModel.getModel(), callback);
    }

    private void showTTRewardAd(AdParamsBean paramsModel, AdLoadCallback callback) {
        showTTRewardAd(paramsModel.getActivity(), paramsModel.getModel(), callback);
    }

    private void showKsRewardAd(AdParamsBean paramsModel, AdLoadCallback callback) {
        showKsRewardAd(paramsModel.getActivity(), paramsModel.getModel(), callback);
    }

    private void showGDTRewardAd(AdParamsBean paramsModel, AdLoadCallback callback) {
        showGDTRewardAd(paramsModel.getActivity(), paramsModel.getModel(), callback);
    }

    private void showHWRewardAd(AdParamsBean paramsModel, AdLoadCallback callback) {
        showHWRewardAd(paramsModel.getActivity(), paramsModel.getModel(), callback);
    }

    private void showTTBannerAd(AdParamsBean paramsModel, AdLoadCallback callback) {
        showTTBannerAd(paramsModel.getActivity(), paramsModel.getModel(), paramsModel.getContainer()
                , callback);
    }

    private void showKsBannerAd(AdParamsBean paramsModel, AdLoadCallback callback) {
        showKsBannerAd(paramsModel.getActivity(), paramsModel.getModel(), paramsModel.getContainer()
                , callback);
    }

    private void showGDTBannerAd(AdParamsBean paramsModel, AdLoadCallback callback) {
        showGDTBannerAd(paramsModel.getActivity(), paramsModel.getModel(), paramsModel.getContainer()
                , callback);
    }

    private void showHWBannerAd(AdParamsBean paramsModel, AdLoadCallback callback) {
        showHWBannerAd(paramsModel.getActivity(), paramsModel.getModel(), paramsModel.getContainer()
                , callback);
    }

    private void showTTFullScreenVideoAd(AdParamsBean paramsModel, AdLoadCallback callback) {
        showTTFullScreenVideoAd(paramsModel.getActivity(), paramsModel.getModel(), callback);
    }

    private void showKsFullScreenVideoAd(AdParamsBean paramsModel, AdLoadCallback callback) {
        showKsFullScreenVideoAd(paramsModel.getActivity(), paramsModel.getModel(), callback);
    }


    /**
     * Routes by firm id the same way as the AdParamsBean overload but has no default branch. An
     * unknown firm id returns with nothing loaded and no callback made, so the caller is never
     * told the request ended. A null msgModel throws NullPointerException on the first getter.
     */
    public void loadAdv(FragmentActivity activity, AdvMsgBean msgModel, FrameLayout container, AdLoadCallback callback) {
        int adFirmId = msgModel.getAdFirmId();//获取厂商id
        switch (adFirmId) {
            case 1: // CSJ
                loadCsjAdv(activity, msgModel, container, callback);
                break;
            case 2: // GDT
                loadGDTAdv(activity, msgModel, container, callback);
                break;
            case 3: // KS
                loadKsAdv(activity, msgModel, container, callback);
                break;
            case 8: // HW
                loadHWAdv(activity, msgModel, container, callback);
                break;
        }
    }

    /**
     * All six CSJ types are routed here. Any other type id returns silently, unlike the
     * AdParamsBean path, which would call onOver.
     */
    private void loadCsjAdv(FragmentActivity activity, AdvMsgBean msgModel, FrameLayout container, AdLoadCallback callback) {
        int adType = msgModel.getAdTypeId();
        switch (adType) {

            case 3: // splash
                showTTSplashAd(activity, msgModel, container, callback);
                break;
            case 2: // banner
                showTTBannerAd(activity, msgModel, container, callback);
                break;
            case 4: // interstitial
                showTTIntersitialAd(activity, msgModel, callback);
                break;
            case 8: // new interstitial
                showTTNewIntersitialAd(activity, msgModel, callback);
                break;
            case 5: // reward
                showTTRewardAd(activity, msgModel, callback);
                break;
            case 6: // full screen video
                showTTFullScreenVideoAd(activity, msgModel, callback);
                break;
        }
    }

    /**
     * Only types 2, 4 and 5 are routed for GDT on this entry. A splash request (type 3) therefore
     * loads nothing and ends without a callback, and so does every other id.
     */
    private void loadGDTAdv(FragmentActivity activity, AdvMsgBean msgModel, FrameLayout container, AdLoadCallback callback) {
        int adType = msgModel.getAdTypeId();
        switch (adType) {

            case 2: // banner
                showGDTBannerAd(activity, msgModel, container, callback);
                break;
            case 4: // interstitial
                showGDTIntersitialAd(activity, msgModel, callback);
                break;
            case 5: // reward
                showGDTRewardAd(activity, msgModel, callback);
                break;
        }
    }

    /**
     * KS splash (type 3) is not routed on this entry. Only banner, interstitial, reward and full
     * screen reach the KS loader, and other ids end silently.
     */
    private void loadKsAdv(FragmentActivity activity, AdvMsgBean msgModel, FrameLayout container, AdLoadCallback callback) {
        int adType = msgModel.getAdTypeId();
        switch (adType) {

            case 2: // banner
                showKsBannerAd(activity, msgModel, container, callback);
                break;
            case 4: // interstitial
                showKsIntersitialAd(activity, msgModel, callback);
                break;
            case 5: // reward
                showKsRewardAd(activity, msgModel, callback);
                break;
            case 6: // full screen video
                showKsFullScreenVideoAd(activity, msgModel, callback);
                break;
        }
    }

    /**
     * The HW splash is not routed on this entry. Unmatched type ids, 3 and 6 included, return
     * without a callback.
     */
    private void loadHWAdv(FragmentActivity activity, AdvMsgBean msgModel, FrameLayout container, AdLoadCallback callback) {
        int adType = msgModel.getAdTypeId();
        switch (adType) {

            case 2: // banner
                showHWBannerAd(activity, msgModel, container, callback);
                break;
            case 4: // interstitial
                showHWNewIntersitialAd(activity, msgModel, callback);
                break;
            case 8: // new interstitial
                showHWNewIntersitialAd(activity, msgModel, callback);
                break;
            case 5: // reward
                showHWRewardAd(activity, msgModel, callback);
                break;
        }
    }

    /**
     * Loads a CSJ splash into the container. onShowStatus(true) marks it shown.
     * onShowStatus(false) marks it hidden, skipped, timed out or failed. onOver ends it on skip,
     * timeout or error. onAdClose, onAdTimeOver and onAdClicked change nothing for the caller.
     */
    private void showTTSplashAd(FragmentActivity activity, AdvMsgBean bean, FrameLayout container, AdLoadCallback loadCallback) {
        Lg.d("showTTSplashAd ------>start");
        Lg.d("showTTSplashAd,AdvMsgModel = " + bean);
        // A null bean returns before any SDK or permission work, and the callback is never told.
        if (bean == null) {
            return;
        }

        // The helper's inited state decides whether init runs here, so the first splash request
        // can also be the one that brings the CSJ SDK up with this bean's app id and package name.
        if (!CsjSdkInitHelper.isInited()) {
            Lg.e("showKsIntersitialAd ------>穿山甲SDK未初始化，正在进行初始化...");
            CsjSdkInitHelper.init(activity.getApplicationContext(), bean.getAdAppId(), bean.getPackageName());
        }

        CsjSdkInitHelper.init(activity.getApplicationContext(), bean.getAdAppId(), bean.getPackageName());
        PermissionTimer.checkPermission(activity);
        // Created per request and captured by the callback below, so each splash has its own skip
        // guard even though the helper is shared.
        AtomicBoolean isSkiped = new AtomicBoolean(false);
        // Only an AdSpalshLoadCallback gets a splash. With any other callback type the SDK work
        // above still happens, but nothing is loaded and the callback hears nothing. Because
        // instanceof is false for null, a null loadCallback also lands here.
        if (loadCallback instanceof AdSpalshLoadCallback) {
            AdSpalshLoadCallback callback = (AdSpalshLoadCallback) loadCallback;
            // The activity is passed twice to the config builder, along with the container and the
            // bean's code and index ids.
            CsjAdConfig csjSplashConfig = AdConfigInitMgr
                    .get()
                    .getCsjSplashConfig(activity, activity, container, bean.getAdCodeId(), bean.getAdIndexId());
            CsjAdLoader.get().loadAdv(csjSplashConfig, new CsjSplashCallback() {
                @Override
                public void onTimeout() {
                    Lg.d("csj --->onTimeout()");
                    // A timeout hides the splash and ends it. It does not consult or set isSkiped,
                    // so a later skip can still call onOver.
                    if (callback != null) {
                        callback.onShowStatus(false);
                        callback.onOver();
                    }
                }

                @Override
                public void onAdTimeOver() {
                    Lg.d("csj --->onAdTimeOver()");
                }

                @Override
                public void onShow() {
                    //显示
                    if (callback != null) {
                        // Shown state is the only thing onShow reports; the end of the splash
                        // comes from skip, timeout or error.
                        callback.onShowStatus(true);
                    }
                }

                @Override
                public void onHide() {
                    //隐藏
                    if (callback != null) {
                        callback.onShowStatus(false);
                    }

                }

                @Override
                public void onAdClicked(int type) {
                    Lg.d("csj --->onAdClicked()");
                }

                @Override
                public void onAdSkip() {
                    Lg.d("csj --->onAdSkip()");
                    if (callback != null) {
                        // Trace: on the first skip the status goes false, the flag is false,
                        // onOver runs, and the flag becomes true. On a second skip the status goes
                        // false again and the method returns early, so repeated skips end the
                        // request once.
                        callback.onShowStatus(false);
                        if (isSkiped.get()) {
                            return;
                        }
                        callback.onOver();
                    }
                    // Set only after the first onOver, so the early return above is what keeps
                    // later skips from ending the request again.
                    isSkiped.getAndSet(true);
                }

                @Override
                public void onAdClose() {
                    Lg.d("csj --->onAdClose()");
                }

                @Override
                public void onError(int code, String message) {
                    Lg.d("csj --->onError ,code :" + code + " ,message :" + message);
                    // The error goes to CSJToast.showError with the application context before the
                    // caller sees the splash hidden and ended. The application context is used so
                    // the call does not depend on this activity.
                    CSJToast.showError(activity.getApplicationContext(), code, message);
                    if (callback != null) {
                        callback.onShowStatus(false);
                        callback.onOver();
                    }
                }
            });
        }
    }


    /**
     * Loads a KS splash into the container. showAdvView and hideAdvView report visibility. skip
     * ends the request, and onError and manualSkip both go through it, so all three share one
     * isSkiped guard.
     */
    private void showKsSplashAd(FragmentActivity activity, AdvMsgBean bean, FrameLayout container, AdLoadCallback loadCallback) {
        Lg.d("showKsSplashAd,AdvMsgModel = " + bean);
        if (bean == null) {
            return;
        }

        if (!KsSdkInitHelper.isInited()) {
            // The KS helper needs the app id and package name from the bean, and is called only
            // when it reports not inited.
            KsSdkInitHelper.initSdk(activity.getApplicationContext(), bean.getAdAppId(), bean.getPackageName());
        }

        if (loadCallback instanceof AdSpalshLoadCallback) {
            AdSpalshLoadCallback callback = (AdSpalshLoadCallback) loadCallback;
            // The KS config takes a numeric code id, so a code id that is not a valid long (or is
            // null) throws NumberFormatException here, after the SDK init but before any callback
            // exists.
            long adCodeId = Long.valueOf(bean.getAdCodeId());
            KsAdConfig ksSplashAdConfig = AdConfigInitMgr
                    .get()
                    .getKsSplashAdConfig(activity, activity, container, adCodeId, bean.getAdIndexId());
            // Per-request guard shared by skip, onError and manualSkip through skip().
            AtomicBoolean isSkiped = new AtomicBoolean(false);
            KsAdLoader.get().loadAdv(ksSplashAdConfig, new KsSplashCallback() {
                @Override
                public void showAdvView() {
                    Lg.d("showAdvView()");
                    if (callback != null) {
                        callback.onShowStatus(true);
                    }
                }

                @Override
                public void hideAdvView() {
                    Lg.d("hideAdvView()");
                    if (callback != null) {
                        callback.onShowStatus(false);
                    }
                }

                @Override
                public void skip() {
                    Lg.d("skip()");
                    if (callback != null) {
                        // Trace: the first skip sets the status false, calls onOver and then sets
                        // the flag. A second skip, or an error after a skip, only reports status
                        // false and returns.
                        callback.onShowStatus(false);
                        if (isSkiped.get()) {
                            return;
                        }
                        callback.onOver();
                    }
                    isSkiped.getAndSet(true);
                }

                @Override
                public void onAdClick() {
                    Lg.d("onAdClick()");
                }

                @Override
                public void onError(int code, String msg) {
                    Lg.d("onError(),code :" + code + " ; msg :" + msg);
                    // An error is treated as a skip, so a failed KS splash ends with
                    // onShowStatus(false) and onOver, and an error after a skip does not end it
                    // twice.
                    skip();
                }

                @Override
                public void manualSkip() {
                    Lg.d("manualSkip()");
                    skip();
                    // skip() has already set the flag when it ran onOver, so this set leaves it
                    // true; either way later skips and errors return early.
                    isSkiped.getAndSet(true);
                }
            });
        }
    }

    /**
     * Loads a GDT splash into the container. It reports onShowStatus(true) on show but never
     * onShowStatus(false). A dismissal ends through onGDTOver, while an error or skip ends through
     * onOver, so the caller must handle both endings.
     */
    private void showGDTSplashAd(FragmentActivity activity, AdvMsgBean bean, FrameLayout container,
                                 boolean isFullScreen, int resid, AdLoadCallback loadCallback) {
        Lg.d("showGDTSplashAd ------>start");
        Lg.e("showGDTSplashAd ,AdvMsgModel = " + bean);
        if (bean == null) {
            return;
        }

        if (!GDTSdkInitHelper.isInited()) {
            // GDT initialization takes only the app id, with no package name.
            GDTSdkInitHelper.initSdk(activity.getApplicationContext(), bean.getAdAppId());
        }
        AtomicBoolean isAdClicked = new AtomicBoolean(false);
        AtomicBoolean isSkiped = new AtomicBoolean(false);
        if (loadCallback instanceof AdSpalshLoadCallback) {
            AdSpalshLoadCallback callback = (AdSpalshLoadCallback) loadCallback;
            GdtAdConfig gdtSplashConfig = AdConfigInitMgr
                    .get()
                    .getGDTSplashConfig(activity, activity, container, isFullScreen, resid, bean.getAdCodeId(),
                            bean.getAdIndexId());
            GDTAdLoader.get().loadAdv(gdtSplashConfig, new GDTSplashCallback() {
                @Override
                public void onADDismissed() {
                    Lg.d("gdt --->loadGDTSplash ,  onADDismissed()");
                    if (callback != null) {
                        // Dismissal uses the separate onGDTOver signal, not onOver, which lets the
                        // caller tell a GDT dismissal apart from other splash endings.
                        callback.onGDTOver();
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    // The error code and message go to Lg.error before the request ends with
                    // onOver, with no visibility change reported.
                    Lg.error(code, msg);
                    if (callback != null) {
                        callback.onOver();
                    }
                }

                @Override
                public void onAdClicked() {
                    Lg.d("gdt --->loadGDTSplash ,  onAdClicked()");
                    isAdClicked.getAndSet(true);
                }

                @Override
                public void onADTick(long millisUntilFinished) {
                    Lg.d("gdt --->loadGDTSplash ,  onADTick() : " + millisUntilFinished);
                }

                @Override
                public void onADLoaded(long expireTimestamp) {
                    Lg.d("gdt --->loadGDTSplash ,  onADLoaded(): " + expireTimestamp);
                }

                @Override
                public void onShow() {
                    Lg.d("gdt --->loadGDTSplash ,  onShow()");
                    if (callback != null) {
                        callback.onShowStatus(true);
                    }
                }

                @Override
                public void onHide() {
                    Lg.d("gdt --->loadGDTSplash ,  onHide()");
                }

                @Override
                public void onAdSkip() {
                    Lg.d("gdt --->loadGDTSplash ,  onAdSkip()");
                    // The flag is set before onOver, and the skip calls onOver every time without
                    // checking it.
                    isSkiped.getAndSet(true);
                    if (callback != null) {
                        callback.onOver();
                    }
                }

                @Override
                public void onAdClose() {

                }
            });
        }
    }

    /**
     * Loads a HW splash into the container with the same visibility and ending rules as the CSJ
     * splash. The difference is that onError here shares the skip guard, so skips and errors
     * together end the request once. A timeout still calls onOver without the guard.
     */
    private void showHWSplashAd(FragmentActivity activity, AdvMsgBean bean, FrameLayout container,
                                boolean isFullScreen, int resid, AdLoadCallback loadCallback) {
        if (bean == null) {
            return;
        }

        if (!HWSdkInitHelper.isInited()) {
            // HW initialization needs only the application context; the bean's app id and package
            // name are not used.
            HWSdkInitHelper.initSdk(activity.getApplicationContext());
        }

        if (loadCallback instanceof AdSpalshLoadCallback) {
            AdSpalshLoadCallback callback = (AdSpalshLoadCallback) loadCallback;
            HwAdConfig hwSplashConfig = AdConfigInitMgr
                    .get()
                    .getHWSplashConfig(activity, activity, container, isFullScreen, resid, bean.getAdCodeId(),
                            bean.getAdIndexId());
            // Per-request guard read and written by both onAdSkip and onError.
            AtomicBoolean isSkiped = new AtomicBoolean(false);
            HwAdLoader.get().loadAdv(hwSplashConfig, new HwSplashCallback() {
                @Override
                public void onTimeout() {
                    Lg.d("csj --->onTimeout()");
                    if (callback != null) {
                        callback.onShowStatus(false);
                        callback.onOver();
                    }
                }

                @Override
                public void onAdTimeOver() {
                    Lg.d("csj --->onAdTimeOver()");
                }

                @Override
                public void onShow() {
                    //显示
                    if (callback != null) {
                        callback.onShowStatus(true);
                    }
                }

                @Override
                public void onHide() {
                    //隐藏
                    if (callback != null) {
                        callback.onShowStatus(false);
                    }
                }

                @Override
                public void onAdClicked() {
                    Lg.d("csj --->onAdClicked()");
                }

                @Override
                public void onAdSkip() {
                    Lg.d("csj --->onAdSkip()");
                    // Trace: skip first sets the status false, calls onOver, then sets the flag. A
                    // later error shows HWToast, sets the status false and returns before onOver.
                    if (callback != null) {
                        callback.onShowStatus(false);
                        if (isSkiped.get()) {
                            return;
                        }
                        callback.onOver();
                    }
                    isSkiped.getAndSet(true);
                }

                @Override
                public void onAdClose() {
                    Lg.d("csj --->onAdClose()");
                }

                @Override
                public void onError(int code, String message) {
                    Lg.d("csj --->onError ,code :" + code + " ,message :" + message);
                    // The error goes to HWToast.showError before the visibility change and the
                    // guarded end below.
                    HWToast.showError(activity.getApplicationContext(), code, message);
                    if (callback != null) {
                        callback.onShowStatus(false);
                        if (isSkiped.get()) {
                            return;
                        }
                        callback.onOver();
                    }
                    isSkiped.getAndSet(true);
                }
            });
        }
    }

    /**
     * Loads a CSJ interstitial. The request ends only when the ad is dismissed without having been
     * clicked. onAdClose, onAdSkip and onError never call the callback, so a failed load leaves
     * the request open.
     */
    private void showTTIntersitialAd(FragmentActivity activity, AdvMsgBean bean, AdLoadCallback callback) {
        Lg.d("showTTIntersitialAd ------>start");
        Lg.d("showTTIntersitialAd,AdvMsgModel = " + bean);
        if (bean == null) {
            return;
        }

        if (!CsjSdkInitHelper.isInited()) {
            Lg.e("showKsIntersitialAd ------>穿山甲SDK未初始化，正在进行初始化...");
            CsjSdkInitHelper.init(activity.getApplicationContext(), bean.getAdAppId(), bean.getPackageName());
        }
        // Per-request click flag, set by onAdClicked and read by onAdDismiss.
        AtomicBoolean isAdClicked = new AtomicBoolean(false);
        CsjAdConfig csjInterstitialConfig = AdConfigInitMgr
                .get().getCsjInterstitialConfig(activity, activity,
                        bean.getAdCodeId(), bean.getAdIndexId());
        CsjAdLoader.get().loadAdv(csjInterstitialConfig, new CsjInterstitialCallback() {
            @Override
            public void onAdDismiss() {
                Lg.d("onAdDismiss()");
                // Example: the user taps the ad, then it is dismissed. The flag is true, so the
                // method returns and onOver is not called. Without a tap the dismissal calls
                // onOver.
                if (isAdClicked.get()) {
                    return;
                }
                if (callback != null) {
                    callback.onOver();
                }
            }

            @Override
            public void onAdClicked(int type) {
                Lg.d("onAdClicked()");
                isAdClicked.set(true);
            }

            @Override
            public void onAdSkip() {
                Lg.d("onAdSkip()");
            }

            @Override
            public void onAdClose() {
                Lg.d("onAdClose()");
            }

            @Override
            public void onError(int code, String message) {
                // The error goes only to Lg.error and never reaches the callback.
                Lg.error(code, message);
            }
        });
    }

    /**
     * Loads the CSJ new-style interstitial through getCsjNewIntersitialConfig. A dismissal ends
     * the request only without a click, but onAdClose and onError call onOver unconditionally.
     */
    private void showTTNewIntersitialAd(FragmentActivity activity, AdvMsgBean bean, AdLoadCallback callback) {
        Lg.d("showTTIntersitialAd ------>start");
        Lg.d("showTTIntersitialAd,AdvMsgModel = " + bean);
        if (bean == null) {
            return;
        }

        if (!CsjSdkInitHelper.isInited()) {
            Lg.e("showKsIntersitialAd ------>穿山甲SDK未初始化，正在进行初始化...");
            CsjSdkInitHelper.init(activity.getApplicationContext(), bean.getAdAppId(), bean.getPackageName());
        }
        AtomicBoolean isAdClicked = new AtomicBoolean(false);
        CsjAdConfig csjNewIntersitialConfig = AdConfigInitMgr
                .get().getCsjNewIntersitialConfig(activity, activity,
                        bean.getAdCodeId(), bean.getAdIndexId());
        CsjAdLoader.get().loadAdv(csjNewIntersitialConfig, new CsjInterstitialCallback() {
            @Override
            public void onAdDismiss() {
                Lg.d("onAdDismiss()");
                // Same click guard as the older CSJ interstitial. It affects only the dismissal
                // path, not onAdClose.
                if (isAdClicked.get()) {
                    return;
                }
                if (callback != null) {
                    callback.onOver();
                }
            }

            @Override
            public void onAdClicked(int type) {
                Lg.d("onAdClicked()");
                isAdClicked.set(true);
            }

            @Override
            public void onAdSkip() {
                Lg.d("onAdSkip()");
            }

            @Override
            public void onAdClose() {
                Lg.d("onAdClose()");
                // A close ends the request even after a click, so a clicked ad still reaches
                // onOver through this method.
                if (callback != null) {
                    callback.onOver();
                }
            }

            @Override
            public void onError(int code, String message) {
                Lg.error(code, message);
                // Unlike the older CSJ interstitial, a load or show error ends the request here.
                if (callback != null) {
                    callback.onOver();
                }
            }


        });
    }

    /**
     * Loads a KS interstitial. Only a manual close without a prior click ends the request. Show,
     * play, skip and error events do not call the callback.
     */
    private void showKsIntersitialAd(FragmentActivity activity, AdvMsgBean bean, AdLoadCallback callback) {
        Lg.d("showKsIntersitialAd,AdvMsgModel = " + bean);
        if (bean == null) {
            return;
        }

        if (!KsSdkInitHelper.isInited()) {
            KsSdkInitHelper.initSdk(activity.getApplicationContext(), bean.getAdAppId(), bean.getPackageName());
        }
        AtomicBoolean isAdClicked = new AtomicBoolean(false);
        // Long.valueOf throws NumberFormatException for a code id that is not a valid long, after
        // the SDK init step has already run.
        KsAdConfig ksInterstitialAdConfig = AdConfigInitMgr.get().getKsInterstitialAdConfig(activity,
                Long.valueOf(bean.getAdCodeId()), bean.getAdIndexId());
        KsAdLoader.get().loadAdv(ksInterstitialAdConfig, new KsInterstitialAdCallback() {
            @Override
            public void onAdManualClosed() {
                Lg.d("onAdManualClosed()");
                // Example: a click sets the flag first, so a later manual close returns without
                // onOver.
                if (isAdClicked.get()) {
                    return;
                }
                if (callback != null) {
                    callback.onOver();
                }
            }

            @Override
            public void onAdShow() {
                Lg.d("onAdShow()");
            }

            @Override
            public void onAdPlayStart() {
                Lg.d("onAdPlayStart()");
            }

            @Override
            public void onAdPlayEnd() {
                Lg.d("onAdPlayEnd()");
            }

            @Override
            public void onSkip() {
                Lg.d("onSkip()");
            }

            @Override
            public void onAdClick() {
                isAdClicked.set(true);
                Lg.d("onAdClick()");
            }

            @Override
            public void onError(int code, String msg) {
                // The error code and message go to Lg.e only; the caller gets no ending for a
                // failed KS interstitial.
                Lg.e("onError(),code :" + code + " ; msg :" + msg);
            }
        });
    }

    /**
     * Loads a GDT interstitial. Only onAdClose calls onOver. There is no click guard, and errors,
     * skips and render events never reach the callback.
     */
    private void showGDTIntersitialAd(FragmentActivity activity, AdvMsgBean bean, AdLoadCallback callback) {
        Lg.d("showGDTIntersitialAd ------>start");
        Lg.e("showGDTIntersitialAd,AdvMsgModel = " + bean);
        if (bean == null) {
            return;
        }

        if (!GDTSdkInitHelper.isInited()) {
            GDTSdkInitHelper.initSdk(activity.getApplicationContext(), bean.getAdAppId());
        }
        GdtAdConfig gdtInterstitialConfig = AdConfigInitMgr
                .get().getGDTInterstitialConfig(activity, activity, bean.getAdCodeId(),
                        bean.getAdIndexId());
        GDTAdLoader.get().loadAdv(gdtInterstitialConfig, new GDTInterstitialCallback() {
            @Override
            public void onAdSkip() {
                Lg.d("onAdSkip");
            }

            @Override
            public void onError(int code, String message) {
                // A failed GDT interstitial ends nothing, so the caller receives no onOver for it.
                Lg.error(code, message);
            }

            @Override
            public void onRenderSuccess() {
                Lg.d("onRenderSuccess");
            }

            @Override
            public void onADLeftApplication() {
                Lg.d("onADLeftApplication");
            }

            @Override
            public void onAdClose() {
                Lg.d("onAdClose");
                // The close is the single ending for this path, and it ends the request whether or
                // not the ad was clicked.
                if (callback != null) {
                    callback.onOver();
                }
            }

            @Override
            public void onAdClicked() {
                Lg.d("onAdClicked");
            }

        });
        Lg.d("showGDTIntersitialAd ------>end");

    }

    /**
     * Loads a HW interstitial through HwAdLoader with the CSJ new-style rules. A dismissal ends
     * the request only without a click, while a close or error ends it unconditionally. Only the
     * AdParamsBean path with type 4 reaches this method.
     */
    private void showHWIntersitialAd(FragmentActivity activity, AdvMsgBean bean, AdLoadCallback callback) {
        if (bean == null) {
            return;
        }
        if (!HWSdkInitHelper.isInited()) {
            Lg.e("showHwIntersitialAd ------>华为SDK未初始化，正在进行初始化...");
            HWSdkInitHelper.initSdk(activity.getApplicationContext());
        }
        AtomicBoolean isAdClicked = new AtomicBoolean(false);
        HwAdConfig hwInterstitialConfig = AdConfigInitMgr
                .get().getHwInterstitialConfig(activity, activity,
                        bean.getAdCodeId(), bean.getAdIndexId());
        HwAdLoader.get().loadAdv(hwInterstitialConfig, new HwInterstitialCallback() {
            @Override
            public void onAdDismiss() {
                Lg.d("onAdDismiss()");
                // Example: click, then dismiss, and onOver is skipped here, though a later
                // onAdClose would still call it.
                if (isAdClicked.get()) {
                    return;
                }
                if (callback != null) {
                    callback.onOver();
                }
            }

            @Override
            public void onAdClicked() {
                Lg.d("onAdClicked()");
                isAdClicked.set(true);
            }

            @Override
            public void onAdSkip() {
                Lg.d("onAdSkip()");
            }

            @Override
            public void onAdClose() {
                Lg.d("onAdClose()");
                if (callback != null) {
                    callback.onOver();
                }
            }

            @Override
            public void onError(int code, String message) {
                Lg.error(code, message);
                if (callback != null) {
                    callback.onOver();
                }
            }

        });
    }

    /**
     * Builds the HMS InterstitialAd directly instead of going through HwAdLoader. It is reached by
     * AdParamsBean type 8 and by AdvMsgBean types 4 and 8.
     */
    private void showHWNewIntersitialAd(FragmentActivity activity, AdvMsgBean bean, AdLoadCallback callback) {
        // A null bean returns before SDK init, and the callback is never told.
        if (bean == null) {
            return;
        }
        if (!HWSdkInitHelper.isInited()) {
            Lg.e("showHwIntersitialAd ------>华为SDK未初始化，正在进行初始化...");
            HWSdkInitHelper.initSdk(activity.getApplicationContext());
        }
        // Per-request click flag handed to the listener so each ad records its own click.
        AtomicBoolean isAdClicked = new AtomicBoolean(false);
        // createInterstitialAd has already written this same object into the field. This
        // assignment keeps the field pointing at it.
        interstitialAd = createInterstitialAd(activity, callback, isAdClicked, bean);
    }

    // Creates the Huawei interstitial ad, attaches its listener and starts loading it.
    private InterstitialAd createInterstitialAd(FragmentActivity activity,
                                                AdLoadCallback callback, AtomicBoolean isAdClicked, AdvMsgBean bean) {
        // Kept in the field as the latest request. Each listener shows its own ad, so a second
        // request made before the first has loaded (AdLoadHelper is one shared instance) does not
        // change which ad the first listener shows.
        InterstitialAd ad = new InterstitialAd(activity);
        interstitialAd = ad;
        // HMS setAdId takes the bean's code id as the slot id for this request.
        ad.setAdId(bean.getAdCodeId());
        AdListener adListener = new AdListener() {
            @Override
            public void onAdLoaded() {
                // The ad is shown as soon as loading succeeds, so the caller does not have to make
                // a separate show call.
                super.onAdLoaded();
                // Passes the ad captured by this listener, not the interstitialAd field, so a
                // later request that overwrites the field does not redirect this show.
                showInterstitial(activity, ad);
            }

            @Override
            public void onAdFailed(int errorCode) {
                // A load failure ends the request, and the error code is not forwarded to the
                // callback.
                if (callback != null) {
                    callback.onOver();
                }
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                isAdClicked.set(true);
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Closing ends the request whether or not the ad was clicked.
                if (callback != null) {
                    callback.onOver();
                }
            }
        };
        // The listener is attached before loadAd so the load result is delivered to it.
        ad.setAdListener(adListener);
        // No targeting or other options are set on the request parameters.
        AdParam param = new AdParam.Builder()
                .build();
        // Loading is asynchronous; the ad is returned at once, and showing happens later from
        // onAdLoaded.
        ad.loadAd(param);
        return ad;
    }

    /**
     * Shows the ad only if it exists and reports loaded. Otherwise it does nothing, and no
     * callback tells the caller.
     */
    private void showInterstitial(FragmentActivity activity, InterstitialAd ad) {

        if (ad != null && ad.isLoaded()) {
            ad.show(activity);
        }
    }

    /**
     * Loads a CSJ reward video. The request ends only when the video is closed after a reward
     * verification. There is no null-bean check, so a null bean throws NullPointerException on its
     * first getter.
     */
    private void showTTRewardAd(FragmentActivity activity, AdvMsgBean advMsgBean, AdLoadCallback callback) {
        if (!CsjSdkInitHelper.isInited()) {
            Lg.e("loadInterstitialAd ------>穿山甲SDK未初始化，正在进行初始化...");
            CsjSdkInitHelper.init(activity.getApplicationContext(), advMsgBean.getAdAppId(), advMsgBean.getPackageName());
        }
        CsjAdConfig csjRewardConfig = AdConfigInitMgr
                .get()
                .getCsjRewardConfig(activity, activity, advMsgBean.getAdCodeId(), advMsgBean.getAdIndexId());
        // Per-request flag set by onRewardVerify and read by onAdClose.
        AtomicBoolean rewardVerifyStatus = new AtomicBoolean(false);
        CsjAdLoader.get().loadAdv(csjRewardConfig, new CsjRewardCallback() {
            @Override
            public void onAdClicked(int type) {
                Lg.d("csj --->onAdClicked()");
            }

            @Override
            public void onAdSkip() {
                Lg.d("csj --->onAdSkip()");
            }

            @Override
            public void onAdClose() {
                Lg.d("csj --->onAdClose()");
                // Example: onRewardVerify arrives, then the user closes the video, and onOver is
                // called. If the user closes before any verification, a message goes to
                // ToastUtil.s and the request stays open.
                if (rewardVerifyStatus.get()) {
                    if (callback != null) {
                        callback.onOver();
                    }
                } else {
                    ToastUtil.s(activity,"抱歉，视频未播放完，暂时无法获取到奖励");
                }
            }

            @Override
            public void onError(int code, String message) {
                Lg.error(code, "csj --->onError()" + message);
                // An error passes the SDK message to ToastUtil.s but does not end the request.
                ToastUtil.s(activity,"抱歉，视频播放异常："+message);
            }

            @Override
            public void onVideoComplete() {
                Lg.d("csj --->onVideoComplete()");
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode,
                                       String errorMsg) {
                String rewardInfo = "verify:" + rewardVerify + " amount:" + rewardAmount +
                        " name:" + rewardName + " errorCode:" + errorCode + " errorMsg:" + errorMsg;
                Lg.d("csj ---> onRewardVerify() :" + rewardInfo);
                // Any verification callback marks the reward, whatever the rewardVerify argument
                // is. The argument, amount and name go only into the log text.
                rewardVerifyStatus.set(true);
            }
        });
    }

    /**
     * Loads a KS reward video with the same rule: close after onRewardVerify ends the request, and
     * close before it only calls ToastUtil.s. A code id that is not a valid long throws
     * NumberFormatException.
     */
    private void showKsRewardAd(FragmentActivity activity, AdvMsgBean advMsgBean, AdLoadCallback callback) {
        if (!KsSdkInitHelper.isInited()) {
            KsSdkInitHelper.initSdk(activity.getApplicationContext(), advMsgBean.getAdAppId(), advMsgBean.getPackageName());
        }
        AtomicBoolean rewardVerifyStatus = new AtomicBoolean(false);
        KsAdConfig ksRewardAdConfig = AdConfigInitMgr.get().getKsRewardAdConfig(activity,
                false, Long.valueOf(advMsgBean.getAdCodeId()), advMsgBean.getAdIndexId());
        KsAdLoader.get().loadAdv(ksRewardAdConfig, new KsRewardVideoCallback() {
            @Override
            public void onClose() {
                Lg.d("onClose()");
                // Example: play start, play end, onRewardVerify, then onClose ends with onOver.
                // Without onRewardVerify, onClose only calls ToastUtil.s.
                if (rewardVerifyStatus.get()) {
                    if (callback != null) {
                        callback.onOver();
                    }
                } else {
                    ToastUtil.s(activity,"抱歉播放未完成，无法获取奖励");
                }
            }

            @Override
            public void onAdPlayStart() {
                Lg.d("onAdPlayStart()");
            }

            @Override
            public void onAdPlayEnd() {
                Lg.d("onAdPlayEnd()");
            }

            @Override
            public void onRewardVerify() {
                Lg.d("onRewardVerify()");
                rewardVerifyStatus.set(true);
            }

            @Override
            public void onAdClick() {
                Lg.d("onAdClick()");
            }

            @Override
            public void onError(int code, String msg) {
                Lg.d("onError(),code :" + code + " ; msg :" + msg);
                // An error passes the message to ToastUtil.s and leaves the request open.
                ToastUtil.s(activity,"抱歉，视频播放异常："+msg);
            }
        });
    }

    /**
     * Loads a GDT reward video. onReward marks the reward and onAdClose ends the request only if
     * it was marked. The reward map itself is not read.
     */
    private void showGDTRewardAd(FragmentActivity activity, AdvMsgBean model, AdLoadCallback callback) {
        if (!GDTSdkInitHelper.isInited()) {
            GDTSdkInitHelper.initSdk(activity.getApplicationContext(), model.getAdAppId());
        }
        AtomicBoolean isReward = new AtomicBoolean(false);
        GdtAdConfig gdtRewardConfig = AdConfigInitMgr.get().getGDTRewardConfig(activity, activity, model.getAdCodeId(),
                model.getAdIndexId());

        GDTAdLoader.get().loadAdv(gdtRewardConfig, new GDTRewardCallback() {

            @Override
            public void onAdClicked() {
                Lg.d("gdt --->onAdClicked()");
            }


            @Override
            public void onAdClose() {
                Lg.d("gdt --->onAdClose()");
                // Example: onVideoComplete alone does not mark the reward; only onReward does, so
                // a close after completion but before onReward reaches ToastUtil.s instead of
                // onOver.
                if (isReward.get()) {
                    if (callback != null) {
                        callback.onOver();
                    }
                } else {
                    ToastUtil.s(activity,"抱歉播放未完成，无法获取奖励");
                }
            }

            @Override
            public void onError(int code, String message) {
                Lg.error(code, "gdt --->onError()" + message);
                // An error goes to Lg.error and ToastUtil.s but never ends the request.
                ToastUtil.s(activity,"抱歉，视频播放异常："+message);
            }

            @Override
            public void onVideoComplete() {
                Lg.d("gdt --->onVideoComplete()");
            }

            @Override
            public void onAdSkip() {
                Lg.d("gdt --->onAdSkip()");
            }

            @Override
            public void onReward(Map map) {
                Lg.d("gdt --->onReward()");
                isReward.set(true);
            }


        });
    }

    /**
     * Loads a HW reward video through HwAdLoader. Close after onRewardVerify ends the request, and
     * close without it only calls ToastUtil.s.
     */
    private void showHWRewardAd(FragmentActivity activity, AdvMsgBean advMsgBean, AdLoadCallback callback) {
        if (!HWSdkInitHelper.isInited()) {
            HWSdkInitHelper.initSdk(activity.getApplicationContext());
        }
        HwAdConfig hwRewardConfig = AdConfigInitMgr
                .get().getHwRewardConfig(activity, activity, advMsgBean.getAdCodeId(), advMsgBean.getAdIndexId());
        AtomicBoolean rewardVerifyStatus = new AtomicBoolean(false);
        HwAdLoader.get().loadAdv(hwRewardConfig, new HwRewardCallback() {
            @Override
            public void onAdClicked() {
                Lg.d("hw --->onAdClicked()");
            }

            @Override
            public void onAdSkip() {
                Lg.d("hw --->onAdSkip()");
            }

            @Override
            public void onAdClose() {
                Lg.d("hw --->onAdClose()");
                // Example: onRewardVerify with any argument values sets the flag, so the next
                // onAdClose calls onOver.
                if (rewardVerifyStatus.get()) {
                    if (callback != null) {
                        callback.onOver();
                    }
                } else {
                    ToastUtil.s(activity,"抱歉，视频未播放完，暂时无法获取到奖励");
                }
            }

            @Override
            public void onError(int code, String message) {
                Lg.error(code, "hw --->onError()" + message);
                ToastUtil.s(activity,"抱歉，视频播放异常："+message);
            }

            @Override
            public void onVideoComplete() {
                Lg.d("hw --->onVideoComplete()");
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode,
                                       String errorMsg) {
                String rewardInfo = "verify:" + rewardVerify + " amount:" + rewardAmount +
                        " name:" + rewardName + " errorCode:" + errorCode + " errorMsg:" + errorMsg;
                Lg.d("hw ---> onRewardVerify() :" + rewardInfo);
                // As with CSJ, the flag is set whatever rewardVerify reports; the arguments only
                // go into the log text.
                rewardVerifyStatus.set(true);
            }
        });
    }

    /**
     * Loads a CSJ banner into adContainer, sized from the bean's height and width. No banner path
     * in this class calls the callback, so callers get no ending from banners.
     */
    private void showTTBannerAd(FragmentActivity activity, AdvMsgBean advMsgBean, FrameLayout adContainer,
                                AdLoadCallback callback) {
        if (!CsjSdkInitHelper.isInited()) {
            Lg.e("loadInterstitialAd ------>穿山甲SDK未初始化，正在进行初始化...");
            CsjSdkInitHelper.init(activity.getApplicationContext(), advMsgBean.getAdAppId(), advMsgBean.getPackageName());
        }

        CsjAdConfig csjBannerConfig = AdConfigInitMgr
                .get()
                .getCsjBannerConfig(activity, activity, adContainer, advMsgBean.getAdCodeId(), advMsgBean.getAdIndexId(),
                        advMsgBean.getHeight(), advMsgBean.getWidth());
        CsjAdLoader.get().loadAdv(csjBannerConfig, new CsjBannerCallback() {
            @Override
            public void onAdClicked(int type) {
                Lg.d("onAdClicked() " );
            }

            @Override
            public void onAdClose() {
                Lg.d("onAdClose() " );
            }

            @Override
            public void onAdSkip() {

            }

            @Override
            public void onDisLike(String msg) {
                // A dislike is logged with its message, and the banner is not removed by this
                // code.
                Lg.e("dialike :" + msg);
            }

            @Override
            public void onError(int code, String message) {
                Lg.error(code, message);
            }


        });
    }

    /**
     * Loads a KS banner into adContainer. Every event is logged only, and a code id that is not a
     * valid long throws NumberFormatException before loading.
     */
    private void showKsBannerAd(FragmentActivity activity, AdvMsgBean advMsgBean, FrameLayout adContainer,
                                AdLoadCallback callback) {
        if (!KsSdkInitHelper.isInited()) {
            KsSdkInitHelper.initSdk(activity.getApplicationContext(), advMsgBean.getAdAppId(), advMsgBean.getPackageName());
        }
        KsAdConfig ksBannerConfig = AdConfigInitMgr.get().getKsBannerConfig(activity, activity,
                adContainer, Long.valueOf(advMsgBean.getAdCodeId()), advMsgBean.getAdIndexId());
        KsAdLoader.get().loadAdv(ksBannerConfig, new KsSingleFeedCallback() {
            @Override
            public void onAdShow() {
                Lg.d("onAdShow()");
            }

            @Override
            public void onAdClick() {
                Lg.d("onAdClick()");
            }

            @Override
            public void onAdDislikeClicked() {
                Lg.d("onAdDislikeClicked()");
            }

            @Override
            public void onError(int code, String msg) {
                Lg.d("onError(),code :" + code + " ; msg :" + msg);
            }
        });
    }

    /**
     * Loads a GDT banner into adContainer. The only visible reactions are hiding the container on
     * close and passing errors to ToastUtil.error.
     */
    private void showGDTBannerAd(FragmentActivity activity, AdvMsgBean advMsgBean, FrameLayout adContainer,
                                 AdLoadCallback callback) {
        if (!GDTSdkInitHelper.isInited()) {
            GDTSdkInitHelper.initSdk(activity.getApplicationContext(), advMsgBean.getAdAppId());
        }

        GdtAdConfig gdtBannerConfig = AdConfigInitMgr.get()
                .getGDTBannerConfig(activity, activity, adContainer, 30,
                        advMsgBean.getAdCodeId(), advMsgBean.getAdIndexId());
        GDTAdLoader.get().loadAdv(gdtBannerConfig, new GDTBannerCallback() {

            @Override
            public void onAdSkip() {

            }

            @Override
            public void onAdClose() {
                // View.GONE also frees the container's layout space; a null container is skipped
                // rather than throwing.
                if (adContainer != null) {
                    adContainer.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(int code, String message) {
                // The error goes to ToastUtil.error with the application context and does not
                // reach the callback.
                ToastUtil.error(activity.getApplicationContext(), code, message);
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            @Deprecated
            public void onADOpenOverlay() {

            }

            @Override
            public void onAdClicked() {

            }

            @Override
            @Deprecated
            public void onADCloseOverlay() {

            }
        });
    }

    /**
     * Loads a HW banner into adContainer, sized from the bean's height and width. Only errors
     * produce any output, through Lg.error.
     */
    private void showHWBannerAd(FragmentActivity activity, AdvMsgBean advMsgBean, FrameLayout adContainer,
                                AdLoadCallback callback) {
        if (!HWSdkInitHelper.isInited()) {
            Lg.e("loadInterstitialAd ------>华为SDK未初始化，正在进行初始化...");
            HWSdkInitHelper.initSdk(activity.getApplicationContext());
        }

        HwAdConfig hwBannerConfig = AdConfigInitMgr
                .get().getHwBannerConfig(activity, activity,
                        adContainer, advMsgBean.getAdCodeId(), advMsgBean.getAdIndexId(),
                        advMsgBean.getHeight(), advMsgBean.getWidth());
        HwAdLoader.get().loadAdv(hwBannerConfig, new HwBannerCallback() {
            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdClose() {

            }

            @Override
            public void onAdSkip() {

            }

            @Override
            public void onDisLike(String name) {

            }

            @Override
            public void onError(int code, String message) {
                Lg.error(code, message);
            }
        });
    }

    /**
     * Loads a CSJ full-screen video. Both close and error end the request, with no click or
     * completion condition.
     */
    private void showTTFullScreenVideoAd(FragmentActivity activity, AdvMsgBean advMsgBean, AdLoadCallback callback) {
        if (!CsjSdkInitHelper.isInited()) {
            Lg.e("loadInterstitialAd ------>穿山甲SDK未初始化，正在进行初始化...");
            CsjSdkInitHelper.init(activity.getApplicationContext(), advMsgBean.getAdAppId(), advMsgBean.getPackageName());
        }
        CsjAdConfig csjFullSreenVideoConfig = AdConfigInitMgr.get()
                .getCsjFullSreenVideoConfig(activity, activity, advMsgBean.getAdCodeId(), advMsgBean.getAdIndexId());
        CsjAdLoader.get().loadAdv(csjFullSreenVideoConfig, new CsjFullScreenCallback() {
            @Override
            public void onAdClicked(int type) {
                Lg.d("onAdClicked() " );
            }

            @Override
            public void onAdSkip() {
                Lg.d("onAdClicked() " );
            }

            @Override
            public void onAdClose() {
                Lg.d("onAdClose() " );
                if (callback!=null){
                    callback.onOver();
                }
            }
            @Override
            public void onError(int code, String message) {
                // Ending on error means a failed full-screen load still releases the caller,
                // unlike the CSJ reward path.
                Lg.error(code, message);
                if (callback!=null){
                    callback.onOver();
                }
            }

        });
    }

    /**
     * Loads a KS full-screen video. Close and error both end the request, and the error message
     * also goes to ToastUtil.s. A code id that is not a valid long throws NumberFormatException.
     */
    private void showKsFullScreenVideoAd(FragmentActivity activity, AdvMsgBean advMsgBean, AdLoadCallback callback) {
        if (!KsSdkInitHelper.isInited()) {
            KsSdkInitHelper.initSdk(activity.getApplicationContext(), advMsgBean.getAdAppId(), advMsgBean.getPackageName());
        }
        KsAdConfig ksFullScreenConfig = AdConfigInitMgr.get().getKsFullScreenConfig(activity,
                Long.valueOf(advMsgBean.getAdCodeId()), advMsgBean.getAdIndexId());
        KsAdLoader.get().loadAdv(ksFullScreenConfig, new KsFullScreenVideoCallback() {
            @Override
            public void onClose() {
                Lg.d("onClose()");
                if (callback!=null){
                    callback.onOver();
                }
            }

            @Override
            public void onAdPlayStart() {
                Lg.d("onAdPlayStart()");
            }

            @Override
            public void onAdPlayEnd() {
                Lg.d("onAdPlayEnd()");
            }

            @Override
            public void onSkippedVideo() {
                // Skipping the video does not end the request; the close that follows does.
                Lg.d("onSkippedVideo()");
            }

            @Override
            public void onAdClick() {
                Lg.d("onAdClick()");
            }

            @Override
            public void onError(int code, String msg) {
                Lg.d("onError(),code :" + code + " ; msg :" + msg);
                ToastUtil.s(activity,"抱歉，视频播放异常："+msg);
                if (callback!=null){
                    callback.onOver();
                }
            }
        });
    }

    /**
     * Loads a GDT video through the reward config and reward callback. Here onOver comes only from
     * onReward, while close and error never end the request.
     */
    private void showGDTFullScreenVideoAd(FragmentActivity activity, AdvMsgBean model, AdLoadCallback callback) {
        if (!GDTSdkInitHelper.isInited()) {
            GDTSdkInitHelper.initSdk(activity.getApplicationContext(), model.getAdAppId());
        }
        GdtAdConfig gdtRewardConfig = AdConfigInitMgr.get().getGDTRewardConfig(activity, activity, model.getAdCodeId(),
                model.getAdIndexId());
        GDTAdLoader.get().loadAdv(gdtRewardConfig, new GDTRewardCallback() {
            @Override
            public void onAdClicked() {
                Lg.d("gdt --->onAdClicked()");
            }

            @Override
            public void onAdSkip() {

            }


            @Override
            public void onAdClose() {
                // Closing without a reward leaves the request open, because only onReward calls
                // onOver on this path.
                Lg.d("gdt --->onAdClose()");
            }

            @Override
            public void onError(int code, String message) {
                Lg.error(code, "gdt --->onError()" + message);
                ToastUtil.s(activity,"抱歉，视频播放异常："+message);
            }

            @Override
            public void onVideoComplete() {
                Lg.d("gdt --->onVideoComplete()");
            }

            @Override
            public void onReward(Map map) {
                Lg.d("gdt --->onReward()");
                // The reward itself ends the request, so onOver can arrive before the user closes
                // the video.
                if (callback!=null){
                    callback.onOver();
                }
            }


        });
    }

}
