package com.evlavo.base.activity.csj;

import android.view.View;

import com.evlavo.R;
import com.evlavo.base.activity.AdFirmMainActivity;

/**
 * CSJ (Pangle) test page: the banner, feed, feed-list and draw demo screens, and interstitial,
 * new interstitial, reward, full-screen and banner loads.
 */
public class CsjMainActivity extends AdFirmMainActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_csj_main;
    }

    @Override
    protected int getFirmId() {
        return 1;
    }

    public void openBannerAdPage(View view) {
        readyGo(CsjBannerAdActivity.class, null);
    }

    public void openFeedAdPage(View view) {
        readyGo(CsjFeedAdActivity.class, null);
    }

    public void openFeedListAdPage(View view) {
        readyGo(CsjFeedAdListActivity.class, null);
    }

    public void openDrawAdPage(View view) {
        readyGo(CsjDrawAdActivity.class, null);
    }
}
