/*
 * Activity that loads a Huawei rewarded video ad when loadRewardAd is invoked with a View. loadAd
 * reads the first advert record with type argument 5, builds a reward config from its code id and
 * index id, and passes the config together with the callback field to HwAdLoader. rewardAdShow
 * shows rewardedAd only if it reports that it is loaded. It forwards show failures and closes to
 * callback when callback is set.
 */
package com.evlavo.base.activity.hw;

import android.view.View;

import com.huawei.hms.ads.reward.Reward;
import com.huawei.hms.ads.reward.RewardAd;
import com.huawei.hms.ads.reward.RewardAdStatusListener;
import com.evlavo.R;
import com.evlavo.advert.hw.HwAdLoader;
import com.evlavo.advert.hw.callbacks.HwAdBaseCallback;
import com.evlavo.advert.hw.config.HwAdConfig;
import com.evlavo.base.BaseCommonActivity;
import com.evlavo.bean.AdvMsgBean;
import com.evlavo.db.AdDbHelper;
import com.evlavo.helper.ad.AdConfigInitMgr;

public class HwRewardVideoActivity extends BaseCommonActivity {
    private RewardAd rewardedAd;
    protected AdvMsgBean advertModel;
    protected boolean mRewardVerifyStatus = false;
    protected HwAdBaseCallback callback;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hw_reward_ad;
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
    public void loadRewardAd(View view){
            loadAd();
    }
    /**
     * 华为激励视频
     */
    private void loadAd() {
        // If no record matches type argument 5, the method returns and nothing is loaded.
        advertModel = AdDbHelper.searchFirstAdvertByType(5);
        if(advertModel==null){
            return;
        }
        HwAdConfig hwAdConfig= AdConfigInitMgr.get().getHwRewardConfig(mContext,
                this,
                advertModel.getAdCodeId(),
                advertModel.getAdIndexId());
        // callback is passed to the loader as it is, which may be null.
        HwAdLoader.get().loadAdv(hwAdConfig,callback);
    }

    /**
     * 激励视频显示
     */

    private void rewardAdShow(){
        // rewardedAd must be non-null before this runs; if the ad is not loaded, nothing is shown
        // and no callback fires.
        if (rewardedAd.isLoaded()) {
            rewardedAd.show(this, new RewardAdStatusListener() {
                @Override
                public void onRewardAdOpened() {

                }

                @Override
                public void onRewardAdFailedToShow(int errorCode) {
                    if(callback!=null){
                        callback.onError(errorCode,"");
                    }
                }

                @Override
                public void onRewardAdClosed() {
                    if(callback!=null){
                        callback.onAdClose();
                    }
                }

                @Override
                public void onRewarded(Reward reward) {

                }

            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        HwAdLoader.get().destroyView();
    }
}
