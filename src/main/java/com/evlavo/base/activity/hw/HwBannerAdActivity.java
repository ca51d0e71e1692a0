/*
 * Activity with a banner container that loads a Huawei banner ad when loadBannerAd is invoked; its
 * View parameter matches the signature of an XML onClick handler. It looks up the first stored
 * banner advert record and initializes the Huawei SDK if needed. It then builds a banner config
 * around adContainer from the record's code id, index id and size, and hands the config to
 * HwAdLoader. The callbacks in the adListener field all have empty bodies.
 */
package com.evlavo.base.activity.hw;

import android.view.View;
import android.widget.FrameLayout;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.banner.BannerView;
import com.evlavo.R;
import com.evlavo.advert.hw.HWSdkInitHelper;
import com.evlavo.advert.hw.HwAdLoader;
import com.evlavo.advert.hw.config.HwAdConfig;
import com.evlavo.base.BaseCommonActivity;
import com.evlavo.bean.AdvMsgBean;
import com.evlavo.db.AdDbHelper;
import com.evlavo.helper.ad.AdConfigInitMgr;
import com.evlavo.utils.ToastUtil;

public class HwBannerAdActivity extends BaseCommonActivity {
    private FrameLayout adContainer;
    private BannerView bannerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hw_banner_ad;
    }

    @Override
    protected void initView() {

        // adContainer must be found here before loadBannerAd runs, because it is passed into the
        // banner config.
        adContainer = findViewById(R.id.banner_container);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    public void loadBannerAd(View view){
        // Looks up the first record for the banner ad site with type argument 2; if no record is
        // stored, nothing is loaded.
        AdvMsgBean defaultAdvBean=AdDbHelper.searchFirstAdvertByType(2,AdDbHelper.BANNER_AD_ADSITE);

        ToastUtil.showLog("hw banner defaultAdvBean :" + defaultAdvBean);
        if (defaultAdvBean==null){
            return;
        }
        // When the SDK is not yet initialized, initialization is started with the application
        // context before the config is built.
        if (!HWSdkInitHelper.isInited()){
            ToastUtil.showLog("loadBannerAd ------>华为SDK未初始化，正在进行初始化...");
            /**
             * 华为联盟初始化
             */
            HWSdkInitHelper.initSdk(mContext.getApplicationContext());
        }

        /**
         * 华为加载横幅广告
         */
        HwAdConfig hwAdConfig= AdConfigInitMgr.get().getHwBannerConfig(this,
                this,
                adContainer,
                defaultAdvBean.getAdCodeId(),
                defaultAdvBean.getAdIndexId(),
                defaultAdvBean.getHeight(),
                defaultAdvBean.getWidth());
        // A null callback is passed, so the loader reports no results back to this activity.
        HwAdLoader.get().loadAdv(hwAdConfig,null);

    }

    private AdListener adListener=new AdListener() {
        @Override
        public void onAdLoaded(){
            // Ad loaded successfully.
        }
        @Override
        public void onAdFailed(int errorCode){
            // Ad failed to load.
        }
        @Override
        public void onAdOpened(){
            // The ad window is opened.
        }
        @Override
        public void onAdClicked(){
            // The ad is clicked.
        }
        @Override
        public void onAdLeave(){
            // Called when users go to another app from your app, for example, the app store.
        }
        @Override
        public void onAdClosed(){
            // The ad window is closed.
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
