/*
 * Runs a splash screen in stages. It reads the stored privacy consent and either shows the consent
 * dialog or moves on. Next it requests H5 tab data, then fetches the ad list, rewrites the local
 * ad and banner tables, and loads a splash ad before handing off to goHomePage. Subclasses supply
 * the dialog, home navigation, analytics setup, launcher image and the two containers whose
 * visibility showAdvView and hideAdvView swap. canJump is shared by the lifecycle callbacks,
 * GDTGoHomePage and the GDT-style callbacks, so home opens only when the activity is in the
 * foreground. Most failure paths, such as no network, a bad response or no matching record, end in
 * goHomePage.
 */
package com.evlavo.ui;

import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.evlavo.AbsAdRootApp;
import com.evlavo.advert.csj.CsjAdLoader;
import com.evlavo.advert.csj.CsjSdkInitHelper;
import com.evlavo.advert.csj.callbacks.CsjSplashCallback;
import com.evlavo.advert.csj.config.CsjAdConfig;
import com.evlavo.advert.csj.util.CSJToast;
import com.evlavo.advert.gdt.GDTAdLoader;
import com.evlavo.advert.gdt.GDTSdkInitHelper;
import com.evlavo.advert.gdt.callback.GDTSplashCallback;
import com.evlavo.advert.gdt.config.GdtAdConfig;
import com.evlavo.advert.hw.HWSdkInitHelper;
import com.evlavo.advert.hw.HwAdLoader;
import com.evlavo.advert.hw.callbacks.HwSplashCallback;
import com.evlavo.advert.hw.config.HwAdConfig;
import com.evlavo.advert.hw.util.HWToast;
import com.evlavo.advert.ks.KsAdLoader;
import com.evlavo.advert.ks.KsSdkInitHelper;
import com.evlavo.advert.ks.callbacks.KsSplashCallback;
import com.evlavo.advert.ks.factory.KsAdConfig;
import com.evlavo.base.AdBaseActivity;
import com.evlavo.base.TabH5LoadCallback;
import com.evlavo.bean.AdParamsBean;
import com.evlavo.bean.AdvMsgBean;
import com.evlavo.bean.StBannerBean;
import com.evlavo.config.AdConfigInit;
import com.evlavo.config.mmkv.MmkvMgr;
import com.evlavo.config.store.StoreMgr;
import com.evlavo.db.AdDbHelper;
import com.evlavo.helper.ad.AdConfigInitMgr;
import com.evlavo.helper.ad.AdLoadHelper;
import com.evlavo.helper.ad.AdSpalshLoadCallback;
import com.evlavo.http.model.AdvDataBean;
import com.evlavo.http.model.BaseModel;
import com.evlavo.http.retrofit.AdvertApiServiceHelper;
import com.evlavo.http.retrofit.BaseObserver;
import com.evlavo.permission.PermissionCheck;
import com.evlavo.permission.PermissionTimer;
import com.evlavo.utils.AdRequestUtils;
import com.evlavo.utils.Lg;
import com.evlavo.utils.NetworkUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

/**
 * 闪屏页面基类Activity
 */
public abstract class BaseSplashActivity extends AdBaseActivity  implements
        TabH5LoadCallback {


    /**
     * Whether the user accepted the privacy policy. It is loaded from show_policy_agree and
     * overwritten by goNextPageWithStatus, and onLoadFinished and shouldShowSplashAdvert decide
     * from it whether any ad loads.
     */
    protected boolean isShowPricyDialogAgreed = false;
    protected boolean isPricyDialogShowed = false;

    /**
     * Once set, readGoHomePage stops calling goHomePage, so a timeout or error that arrives after
     * a skip does not navigate again.
     */
    protected boolean isSkipAd = false;//点击了跳过广告
    /**
     * Set by each GDT onADTick to the milliseconds left in the countdown.
     */
    protected long skipTimestamp = 0L;//GDT的领取红包跳过时间


    /**
     * Foreground gate. onPause clears it and onResume sets it. GDTGoHomePage and onGDTOver go home
     * only when it is already true; otherwise they set it, so the next call or resume goes home.
     * Example: the ad is dismissed while paused, so the flag goes from false to true; onResume
     * then sees true and goes home.
     */
    protected boolean canJump = false;


    /**
     * showAdvView shows the ad container and hides the placeholder, and hideAdvView does the
     * reverse. Both null-check, so a subclass may leave either unset.
     */
    protected FrameLayout flAdContainer,flPlaceHolderContainer;//广告容器、占位图容器

    /**
     * Set by the GDT onAdClicked callback.
     */
    protected boolean isAdClicked;//开屏广告点击

    /**
     * Passed to the GDT and HW splash configs when they are built.
     */
    protected abstract int getLauncherResId();


    protected abstract void showPolicyDialog();

    protected abstract void goHomePage();

    protected abstract void initMobPolicy();



    public abstract void onPrivacyPolicyClick();

    public abstract void onUserAgreementClick();

    /**
     * Registers the listener whose onLoadFinished continues the splash flow; goNextPageWithStatus
     * passes this activity.
     */
    protected void setTabH5LoadCallback(TabH5LoadCallback tabH5LoadCallback) {
        mTabH5LoadCallback = tabH5LoadCallback;
    }

    @Override
    protected void initData() {
        isPricyDialogShowed = MmkvMgr.get().getBooleanValue("show_policy");
        isShowPricyDialogAgreed = MmkvMgr.get().getBooleanValue("show_policy_agree");

        // Without stored agreement the flow stops at showPolicyDialog. goNextPageWithStatus is the
        // public entry that resumes it with the user's answer.
        if (!isShowPricyDialogAgreed){
            showPolicyDialog();
        }else {
            goNextPageWithStatus(true);
        }
    }


    /**
     * 暂停时禁止跳转首页
     */
    @Override
    protected void onPause() {//home键或者切換到別的應用到后台后,home和recent buttons,会调用这个
        super.onPause();
        // Clearing canJump while in the background makes a GDT dismissal only arm the flag instead
        // of opening home. The HW loader's view is also paused here, and destroyed in onDestroy.
        canJump = false;
        HwAdLoader.get().pauseView();//华为也需要调用下生命周期


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        HwAdLoader.get().destroyView();

    }


    @Override
    protected void onResume() {
        super.onResume();

        // The first resume after creation sees false and only sets the flag. A later resume goes
        // home only if a dismissal set the flag while the activity was paused.
        if (canJump) {
            GDTGoHomePage();
        }
        this.canJump = true;

    }



    /**
     * 可跳转时进入首页，否则标记为可跳转
     */
    protected void GDTGoHomePage() {
        if (canJump) {
            this.goHomePage();

        } else {
            this.canJump = true;

        }
    }


    /**
     * 条款弹窗结果 -》请求H5 Tab数据-》获取广告或跳转首页
     *
     * @param agree 是否同意隐私政策
     */
    public void goNextPageWithStatus(boolean agree) {

        //Tab底栏的H5页面的接口请求
        this.setTabH5LoadCallback(this);
        // Stored before the H5 request, so onLoadFinished sees this answer rather than the value
        // read in initData.
        isShowPricyDialogAgreed = agree;
        getH5TabData(AdConfigInit.mPkg);

    }

    /**
     * H5请求报错或请求成功后回调到这里
     */
    @Override
    public void onLoadFinished(String msg) {
        // Analytics and ads run only after agreement; without it the app goes straight home.
        if (isShowPricyDialogAgreed) {
            initMobPolicy();
            shouldLoadAdvWithUserGranted();
        } else {
            goHomePage();
        }
    }

    /**
     * 网络可用时获取广告，否则进入首页
     */
    protected  void shouldLoadAdvWithUserGranted() {
        // With no network the ad request is skipped entirely and the app goes straight home.
        if (NetworkUtil.isNetworkOk(mContext.getApplicationContext())) {

            updateAdvert();

        } else {

            goHomePage();

        }


    }

    protected void updateAdvert() {
        getAdFromServer();
    }

    /**
     * 从服务器获取数据
     */
    protected void getAdFromServer() {
        // The request params come from AdRequestUtils. The observer is bound to this activity, and
        // onError also goes home after the base handling.
        AdvertApiServiceHelper.getAdList(AdRequestUtils.get().initAdvParams(),
                new BaseObserver<BaseModel<String>>(this) {

                    @Override
                    public void onNext(BaseModel<String> model) {
                        // A null or unsuccessful response goes home before the tables are touched,
                        // so existing ad records are kept.
                        if (model == null || !model.isSuccess()) {
                            goHomePage();
                            return;
                        }
                        // The response data is a string that AdRequestUtils.decrypt turns into the
                        // ad list.
                        List<AdvDataBean> list = AdRequestUtils.decrypt(model.getData());

                        //删除数据库里的数据
                        LitePal.deleteAll(AdvMsgBean.class);
                        // Both tables are cleared before the list is checked, so a null or empty
                        // decrypted list leaves no stored ads or banners and the app goes home.
                        LitePal.deleteAll(StBannerBean.class);

                        if (list != null && list.size() > 0) {
                            List<StBannerBean> banners = new ArrayList<>();
                            List<AdvMsgBean> advs = new ArrayList<>();

                            for (AdvDataBean bean : list) {
                                // Records with ad type id 12 add their self-banner lists to the
                                // banner table; every other record is converted and stored as an
                                // AdvMsgBean. Example: three records, one of type 12 holding two
                                // banners, give two StBannerBean rows and two AdvMsgBean rows.
                                if (bean.getAdTypeId() != 12) {
                                    advs.add(AdRequestUtils.get().transToDedaultAdvBean(bean));
                                } else {
                                    List<StBannerBean> banner = bean.getSelfBanner();
                                    if (banner != null && !banner.isEmpty()) {
                                        banners.addAll(banner);
                                    }
                                }
                            }
                            //保存到数据库
                            if (!banners.isEmpty()) {
                                LitePal.saveAll(banners);
                            }
                            if (!advs.isEmpty()) {
                                LitePal.saveAll(advs);
                            }

                            // The version name is saved only after a successful, non-empty
                            // response has been stored.
                            MmkvMgr.get().setStrValue("version_name", AdConfigInit.mVersionName);

                            //加载开屏广告
                            loadSplashAdvert();


                        } else {
                            goHomePage();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        goHomePage();
                    }

                });
    }

    /**
     * 加载开屏广告
     */
    protected void loadSplashAdvert() {
        // Only the first record of type 3 is tried. Without one, or for a VIP, the app goes
        // straight home.
        AdvMsgBean bean = AdDbHelper.searchFirstAdvertByType(3);
        // Only the first type-3 record is tried, and VIP users skip it. The application must be an
        // AbsAdRootApp, or the cast throws.
        if (bean != null && !((AbsAdRootApp) getApplication()).checkIsVip()) {
            AdParamsBean adParamsBean = new AdParamsBean.Builder()
                    .setActivity(mContext)
                    .setContext(mContext)
                    .setModel(bean)
                    .setContainer(flAdContainer)
                    .build();

            // onShowStatus swaps the containers, onGDTOver applies the same canJump gate as
            // GDTGoHomePage, and onOver goes home at once.
            AdLoadHelper.get().loadAdv(adParamsBean, new AdSpalshLoadCallback() {
                @Override
                public void onShowStatus(boolean show) {
                    if (show){
                        showAdvView();
                    }else {
                        hideAdvView();
                    }
                }

                @Override
                public void onGDTOver() {
                    if (canJump) {
                        goHomePage();
                        return;
                    }

                    canJump = true;
                }

                @Override
                public void onOver() {
                    goHomePage();
                }
            });
        }else {
            goHomePage();
        }


    }


    /**
     * 按广告平台分别加载对应的开屏广告
     */
    protected void shouldShowSplashAdvert(){
        // Chooses a loader directly from the first type-3 record's firm id: 1 gives CSJ, 2 gives
        // GDT, 3 gives KS and 8 gives HW. The id is stored under ad_type, or -1 when there is no
        // record.
        if (!isShowPricyDialogAgreed) {
            Lg.e("未同意隐私政策，不加载广告------>end");
            readGoHomePage();
            return;
        }

        AdvMsgBean bean = AdDbHelper.searchFirstAdvertByType(3);
        if (bean != null) {
            int adFirmId = bean.getAdFirmId();

            //记录当前广告的类型
            StoreMgr.get().setLongValue("ad_type", adFirmId);

            switch (adFirmId) {
                case 1:
                    loadCSJsplashAd(bean);
                    break;
                case 2:
                    loadGDTsplashAd(bean);
                    break;
                case 3:
                    loadKSsplashAd(bean);
                    break;
                case 8:
                    loadHWSplashAd(bean);
                    break;
                default:
                    break;
            }

        } else {
            StoreMgr.get().setLongValue("ad_type", -1L);
            goHomePage();
        }

    }


    protected void showAdvView(){

        if (flAdContainer != null) {
            flAdContainer.setVisibility(View.VISIBLE);
        }

        if (flPlaceHolderContainer != null) {
            flPlaceHolderContainer.setVisibility(View.GONE);
        }

    }

    /**
     * 获取数据或广告请求error
     * @return 已跳过广告时返回true，否则进入首页并返回false
     */
    protected boolean readGoHomePage(){
        // The placeholder is always restored first. The return value tells callers whether a skip
        // had already been recorded, in which case navigation is left alone.
        hideAdvView();
        if (isSkipAd){
            return true;
        }

        goHomePage();
        return false;
    }

    protected void hideAdvView() {
        if (flAdContainer != null) {
            flAdContainer.setVisibility(View.GONE);
        }

        if (flPlaceHolderContainer != null) {
            flPlaceHolderContainer.setVisibility(View.VISIBLE);
        }
    }




    //CSJ

    protected void loadCSJsplashAd(AdvMsgBean bean) {
        // The SDK is initialised with the record's app id and package before permissions are
        // requested and the ad is loaded.
        CsjSdkInitHelper.init(mContext.getApplicationContext(),bean.getAdAppId(),bean.getPackageName());
        //请求应用权限
        PermissionTimer.csjRequestPermissionIfNecessary(mContext,bean);

        CsjAdConfig adConfig = AdConfigInitMgr.get().getCsjSplashConfig(mContext,this,flAdContainer,bean.getAdCodeId(),bean.getAdIndexId());
        CsjAdLoader.get().loadAdv(adConfig, new CsjSplashCallback() {

            @Override
            public void onTimeout() {
                readGoHomePage();
            }

            @Override
            public void onShow() {
                showAdvView();
            }

            @Override
            public void onHide() {
                hideAdvView();
            }

            @Override
            public void onAdClose() {

            }

            @Override
            public void onAdClicked(int type) {

            }

            @Override
            public void onAdTimeOver() {

            }

            @Override
            public void onAdSkip() {
                // If a skip was already recorded, nothing more happens. Otherwise readGoHomePage
                // has just gone home, and the flag is set so later timeout or error callbacks do
                // not navigate again.
                if (readGoHomePage()){
                    return;
                }

                isSkipAd = true;
            }

            @Override
            public void onError(int code, String message) {
                CSJToast.showError(mContext.getApplicationContext(), code, message);
                readGoHomePage();
            }


        });



    }

    //KS

    protected void loadKSsplashAd(AdvMsgBean bean) {

        KsSdkInitHelper.initSdk(mContext.getApplicationContext(),bean.getAdAppId(),bean.getPackageName());


        // The code id is parsed as a long. A non-numeric value throws NumberFormatException before
        // any ad is requested. posId is also the key for the click and failure reports.
        long posId = Long.valueOf(bean.getAdCodeId());
        KsAdConfig adConfig = AdConfigInitMgr.get().getKsSplashAdConfig(this,this,flAdContainer,posId, bean.getAdIndexId());
        KsAdLoader.get().loadAdv(adConfig, new KsSplashCallback() {
            @Override
            public void showAdvView() {
                BaseSplashActivity.this.showAdvView();
            }

            @Override
            public void hideAdvView() {
                BaseSplashActivity.this.hideAdvView();
            }

            @Override
            public void skip() {
                if (readGoHomePage()){
                    return;
                }

                isSkipAd = true;
            }

            @Override
            public void manualSkip() {
                // Runs the same path as skip, then sets the flag even when skip has just navigated
                // home.
                skip();
                isSkipAd = true;
            }

            @Override
            public void onAdClick() {
                AdRequestUtils.get().reportAdData(BaseSplashActivity.this, mContext.getApplicationContext(), "play_click",posId);
            }

            @Override
            public void onError(int code, String msg) {
                // An error is handled like a skip and is then reported as play_failed for this
                // position.
                skip();
                AdRequestUtils.get().reportAdData(BaseSplashActivity.this, mContext.getApplicationContext(), "play_failed",posId);

            }
        });

    }

    //GDT
    protected void loadGDTsplashAd(AdvMsgBean bean) {
        GDTSdkInitHelper.initSdk(mContext.getApplicationContext(),bean.getAdAppId());



        // When permissions are missing, the ad loads only if PermissionTimer allows a request and
        // every permission is granted; otherwise the app goes home without an ad. The return stops
        // loadGDTSplash from also running below.
        List<String> permissions = PermissionCheck.getGDTlacksPermissions(mContext);
        if (permissions != null && permissions.size() > 0){
            String[] permissionsArray = new String[permissions.size()];
            permissions.toArray(permissionsArray);
            if (PermissionTimer.ifNecessaryGDTRequestPermission()){
                new RxPermissions(mContext)
                        .request(permissionsArray)
                        .subscribe(granted -> {
                            // RxPermissions emits true only when all requested permissions were
                            // granted.
                            if (granted) {
                                loadGDTSplash(bean);
                            }else {
                                goHomePage();
                            }
                        });
            }else {
                goHomePage();
            }
            return;
        }

        loadGDTSplash(bean);

    }

    private void loadGDTSplash(AdvMsgBean bean) {
        // Built with the launcher image resource, the container and the record's code and index
        // ids.
        GdtAdConfig adConfig = AdConfigInitMgr.get().getGDTSplashConfig(mContext,this,flAdContainer,false,getLauncherResId(),bean.getAdCodeId(),bean.getAdIndexId());
        GDTAdLoader.get().loadAdv(adConfig, new GDTSplashCallback() {
            @Override
            public void onShow() {
                showAdvView();
            }

            @Override
            public void onADLoaded(long expireTimestamp) {

            }

            @Override
            public void onAdClicked() {
                isAdClicked = true;

            }

            @Override
            public void onHide() {

            }

            @Override
            public void onAdClose() {

            }

            @Override
            public void onAdSkip() {
                // A GDT skip goes home directly, without the readGoHomePage check used by the
                // other platforms.
                isSkipAd = true;
                goHomePage();
            }

            @Override
            public void onError(int code, String message) {
                Lg.error(code, message);
                goHomePage();
            }

            @Override
            public void onADTick(long millisUntilFinished) {
                skipTimestamp = millisUntilFinished;
            }

            @Override
            public void onADDismissed() {
                // Dismissal passes through the canJump gate, so it goes home only if the activity
                // has been resumed and not paused since.
                GDTGoHomePage();
            }


        });
    }

    /**
     * 华为广告
     */
    private void loadHWSplashAd(AdvMsgBean bean) {

        // The HW SDK is initialised from the application context alone, without the record's app
        // id.
        HWSdkInitHelper.initSdk(mContext.getApplicationContext());


        HwAdConfig adConfig = AdConfigInitMgr.get().getHWSplashConfig(mContext,this,flAdContainer,false,getLauncherResId(),bean.getAdCodeId(),bean.getAdIndexId());
        HwAdLoader.get().loadAdv(adConfig, new HwSplashCallback() {
            @Override
            public void onTimeout() {
                readGoHomePage();
            }

            @Override
            public void onShow() {
                showAdvView();

            }

            @Override
            public void onHide() {
                hideAdvView();

            }
            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdClose() {

            }

            @Override
            public void onAdTimeOver() {

            }

            @Override
            public void onAdSkip() {
                if (readGoHomePage()){
                    return;
                }

                isSkipAd = true;

            }

            @Override
            public void onError(int code, String message) {
                HWToast.showError(mContext.getApplicationContext(), code, message);
                readGoHomePage();
            }



        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and home key presses are consumed while the splash screen runs, so the default
        // handling never sees them.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
