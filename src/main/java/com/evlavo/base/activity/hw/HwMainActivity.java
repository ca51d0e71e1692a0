package com.evlavo.base.activity.hw;

import android.view.View;

import com.evlavo.R;
import com.evlavo.base.activity.AdFirmMainActivity;

/**
 * HW test page: the banner, interstitial and reward demo screens, and interstitial, new
 * interstitial, reward and banner loads.
 */
public class HwMainActivity extends AdFirmMainActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hw_main;
    }

    @Override
    protected int getFirmId() {
        return 8;
    }

    public void openBannerAdPage(View view) {
        readyGo(HwBannerAdActivity.class, null);
    }

    public void openInterstitialAdPage(View view) {
        readyGo(HwInterstitialActivity.class, null);
    }

    public void openRewardAdPage(View view) {
        readyGo(HwRewardVideoActivity.class, null);
    }
}
