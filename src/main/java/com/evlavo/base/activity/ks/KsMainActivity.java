package com.evlavo.base.activity.ks;

import com.evlavo.R;
import com.evlavo.base.activity.AdFirmMainActivity;

/**
 * KS test page: interstitial, reward, full-screen and banner loads.
 */
public class KsMainActivity extends AdFirmMainActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ks_main;
    }

    @Override
    protected int getFirmId() {
        return 3;
    }
}
