package com.evlavo.base.activity.gdt;

import com.evlavo.R;
import com.evlavo.base.activity.AdFirmMainActivity;

/**
 * GDT test page: interstitial, reward and banner loads.
 */
public class GDTMainActivity extends AdFirmMainActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gdt_main;
    }

    @Override
    protected int getFirmId() {
        return 2;
    }
}
