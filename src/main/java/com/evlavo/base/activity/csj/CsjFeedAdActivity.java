/*
 * Feed ad demo screen with two click-style entry points, loadImageFeedAd and loadVideoFeedAd,
 * which both clear the container and run the same loadFeedAd. loadFeedAd takes the first stored
 * advert of type 1 and starts the ad SDK from that record if needed. It then builds a type 6
 * config bound to mAdContainer with the record's code id and hands it to the shared CsjAdLoader.
 * The callbacks only log, and onDestroy releases the loader.
 */
package com.evlavo.base.activity.csj;

import android.view.View;
import android.widget.FrameLayout;

import com.evlavo.R;
import com.evlavo.advert.csj.CsjAdLoader;
import com.evlavo.advert.csj.CsjSdkInitHelper;
import com.evlavo.advert.csj.callbacks.CsjFeedCallback;
import com.evlavo.advert.csj.config.CsjAdConfig;
import com.evlavo.base.BaseCommonActivity;
import com.evlavo.bean.AdvMsgBean;
import com.evlavo.db.AdDbHelper;
import com.evlavo.utils.ToastUtil;

public class CsjFeedAdActivity extends BaseCommonActivity {
    private FrameLayout mAdContainer;
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_cdj_feed_ad;
    }
    
    @Override
    protected void initView() {
        mAdContainer = findViewById(R.id.feed_container);
    }
    
    @Override
    protected void initData() {
    
    }
    
    @Override
    protected void initListener() {
    
    }
    
    /**
     * 请求图片信息流广告
     */
    public void loadImageFeedAd(View view) {
        // Views left by an earlier request are removed first, so a new load does not stack on top
        // of them.
        mAdContainer.removeAllViews();
        loadFeedAd();
    }
    
    /**
     * 请求视频信息流广告
     */
    public void loadVideoFeedAd(View view) {
        // Same steps as the image path; the request built in loadFeedAd carries no media type.
        mAdContainer.removeAllViews();
        loadFeedAd();
    }
    
    private void loadFeedAd() {
        // Without a stored type 1 record the method returns before touching the SDK.
        AdvMsgBean defaultAdvBean = AdDbHelper.searchFirstAdvertByType(1);
        ToastUtil.showLog("csj feed defaultAdvBean :" + defaultAdvBean);
        if (defaultAdvBean == null) {
            return;
        }
        if (!CsjSdkInitHelper.isInited()) {
            ToastUtil.showLog("loadFeedAd ------>穿山甲SDK未初始化，正在进行初始化...");
            CsjSdkInitHelper.init(mContext.getApplicationContext(), defaultAdvBean.getAdAppId(), defaultAdvBean.getPackageName());
        }
        // Unlike the list screen, this config carries the container that the ad is meant to fill.
        CsjAdConfig csjAdConfig = new CsjAdConfig.Builder()
                .setType(6)
                .setAdContainer(mAdContainer)
                .setContext(mContext)
                .setActivity(this)
                .setPosId(defaultAdvBean.getAdCodeId())
                .builder();
    
        CsjAdLoader.get().loadAdv(csjAdConfig, new CsjFeedCallback() {
            @Override
            public void onDisLike(String name) {
                ToastUtil.showLog("onDisLike(),name : " + name);
            }
    
            @Override
            public void onAdClicked(int type) {
                ToastUtil.showLog("onAdClicked() ,type :" + type);
            }
    
            @Override
            public void onAdSkip() {
                ToastUtil.showLog("onAdSkip() ");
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
        // The release goes to the single loader instance returned by get().
        CsjAdLoader.get().releaseAd();
    }
    
    
}
