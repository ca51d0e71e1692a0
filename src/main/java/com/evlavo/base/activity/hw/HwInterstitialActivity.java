/*
 * Activity that loads and shows a Huawei interstitial ad when loadInterstitialAd is invoked with a
 * View. It reads the main-page advert record and initializes the Huawei SDK if needed. It then
 * creates an InterstitialAd with the record's code id and adListener and requests an ad.
 * onAdLoaded calls showInterstitial right away, and failures, clicks and closes are forwarded to
 * mCallback when it is set.
 */
package com.evlavo.base.activity.hw;

import android.view.View;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.InterstitialAd;
import com.evlavo.R;
import com.evlavo.advert.hw.HWSdkInitHelper;
import com.evlavo.advert.hw.HwAdLoader;
import com.evlavo.advert.hw.callbacks.HwInterstitialCallback;
import com.evlavo.base.AdBaseActivity;
import com.evlavo.bean.AdvMsgBean;
import com.evlavo.db.AdDbHelper;
import com.evlavo.utils.ToastUtil;

public class HwInterstitialActivity extends AdBaseActivity {
    private InterstitialAd interstitialAd;
    private HwInterstitialCallback mCallback;
    private boolean mIsAdClicked = false;
    protected AdvMsgBean  bean;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_hw_interstitial_ad;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }
    public void loadInterstitialAd(View view){
        bean = AdDbHelper.searchMainPageAdvertBySite();
        ToastUtil.showLog("hw interstitial defaultAdvBean :" + bean);

        // Without a stored record, no ad object is created.
        if (bean==null){
            return;
        }

        if (!HWSdkInitHelper.isInited()){
            ToastUtil.showLog("loadInterstitialAd ------>华为SDK未初始化，正在进行初始化...");
            /**
             * 华为联盟初始化
             */
            HWSdkInitHelper.initSdk(mContext.getApplicationContext());
        }
        // A new InterstitialAd is created on every call and replaces any earlier one held in the
        // field.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdId(bean.getAdCodeId());
        interstitialAd.setAdListener(adListener);
        AdParam adParam = new AdParam.Builder().build();
        interstitialAd.loadAd(adParam);
    }

    private AdListener adListener=new AdListener() {
        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            // The ad is shown as soon as it loads, without waiting for any further user action.
            showInterstitial();
        }


        @Override
        public void onAdFailed(int errorCode) {
            if (mCallback != null) {
                // Only the SDK error code is forwarded; the message passed on is empty.
                mCallback.onError(errorCode,"");
            }
        }
        @Override
        public void onAdClosed() {
            super.onAdClosed();
            if (mCallback!=null){
                mCallback.onAdClose();

            }
        }


        @Override
        public void onAdClicked() {
            super.onAdClicked();
            if (mCallback!=null){
               mCallback.onAdClicked();
            }
        }



        @Override
        public void onAdOpened() {
            super.onAdOpened();
        }
    };
    private void showInterstitial() {
        // If the field is null or the ad reports that it is not loaded, the failure is reported
        // with error code 0 and an empty message.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show(this);
        } else {
            if (mCallback != null) {
                mCallback.onError(0,"");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        HwAdLoader.get().destroyView();
    }
}
