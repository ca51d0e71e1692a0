/*
 * Banner ad demo screen. A tap on loadBannerAd looks up the first stored banner advert record and
 * starts the ad SDK with that record's app id and package name if it is not yet running. It then
 * builds a banner config bound to the FrameLayout and loads it through the shared CsjAdLoader. The
 * callbacks only log, and onDestroy releases whatever the loader holds.
 */
package com.evlavo.base.activity.csj;

import android.view.View;
import android.widget.FrameLayout;

import com.evlavo.R;
import com.evlavo.advert.csj.CsjAdLoader;
import com.evlavo.advert.csj.CsjSdkInitHelper;
import com.evlavo.advert.csj.callbacks.CsjBannerCallback;
import com.evlavo.advert.csj.config.CsjAdConfig;
import com.evlavo.base.BaseCommonActivity;
import com.evlavo.bean.AdvMsgBean;
import com.evlavo.db.AdDbHelper;
import com.evlavo.helper.ad.AdConfigInitMgr;
import com.evlavo.utils.ToastUtil;

public class CsjBannerAdActivity extends BaseCommonActivity {
    private FrameLayout adContainer;
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_csj_banner_ad;
    }
    
    @Override
    protected void initView() {
        adContainer = findViewById(R.id.banner_container);
    }
    
    @Override
    protected void initData() {
    
    }
    
    @Override
    protected void initListener() {
    
    }
    
    /**
     * Takes a View so it fits a click-handler signature; each call starts a new request into the
     * same container.
     */
    public void loadBannerAd(View view) {
        AdvMsgBean defaultAdvBean = AdDbHelper.searchFirstAdvertByType(2, AdDbHelper.BANNER_AD_ADSITE);
        ToastUtil.showLog("csj banner defaultAdvBean :" + defaultAdvBean);
        // Without a stored record for type 2 and the banner site, nothing is loaded.
        if (defaultAdvBean == null) {
            return;
        }
        if (!CsjSdkInitHelper.isInited()) {
            ToastUtil.showLog("loadBannerAd ------>穿山甲SDK未初始化，正在进行初始化...");
            // Initialization comes before the config is built and the load starts, so the SDK is
            // set up ahead of the first request.
            CsjSdkInitHelper.init(mContext.getApplicationContext(), defaultAdvBean.getAdAppId(), defaultAdvBean.getPackageName());
        }
        // Code id, index id and size all come from the record; the height is passed before the
        // width.
        CsjAdConfig csjBannerConfig = AdConfigInitMgr.get().getCsjBannerConfig(mContext, this, adContainer, defaultAdvBean.getAdCodeId(), defaultAdvBean.getAdIndexId(), defaultAdvBean.getHeight(), defaultAdvBean.getWidth());
        CsjAdLoader.get().loadAdv(csjBannerConfig, new CsjBannerCallback() {
            @Override
            public void onDisLike(String name) {
                ToastUtil.showLog("dialike :" + name);
            }
    
            @Override
            public void onAdSkip() {
        
            }
    
            @Override
            public void onAdClicked(int type) {
                ToastUtil.showLog("onAdClicked() ");
            }
    
            @Override
            public void onAdClose() {
                ToastUtil.showLog("onAdClose() ");
            }
    
            @Override
            public void onError(int code, String message) {
        
            }
        });
    
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // CsjAdLoader is reached through get(), so the release acts on the shared loader instance.
        CsjAdLoader.get().releaseAd();
    }
}
