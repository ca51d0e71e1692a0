/*
 * Base for the ad classes: holds the config and runs a fixed load order, reading parameters,
 * checking them, and loading only if the check passes.
 */
package com.evlavo.advert.hw.factory;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.evlavo.advert.hw.callbacks.HwAdvInterface;
import com.evlavo.advert.hw.config.HwAdConfig;

public abstract class AbstarctHWAdFacroty implements HwAdvInterface {

    private static final String TAG = "AbstarctCsjAdFacroty";

    protected HwAdConfig mConfig;

    /**
     * Banner, interstitial and reward hide this and mContext with private fields of their own.
     */
    protected FragmentActivity mActivity;

    protected Context mContext;

    protected String mPosId;

    public AbstarctHWAdFacroty(HwAdConfig hwAdConfig) {
        this.mConfig = hwAdConfig;
    }

    protected void startLoad() {
        initParams();
        if (catchError()) return;
        loadAd();
    }

    protected abstract void initParams();

    protected abstract boolean catchError();

    protected abstract void loadAd();
}
