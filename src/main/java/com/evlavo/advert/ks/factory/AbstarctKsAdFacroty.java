/*
 * Base for the ad handlers: it stores the config that every subclass reads and sends tips to
 * ToastUtil.showLog.
 */
package com.evlavo.advert.ks.factory;

import com.evlavo.utils.ToastUtil;

public abstract class AbstarctKsAdFacroty implements KsAdvInterface {

    protected   KsAdConfig mConfig = null;

    public AbstarctKsAdFacroty(KsAdConfig ksAdTypeConfig){
        mConfig=ksAdTypeConfig;
    }

    protected void showTips(String msg){
        ToastUtil.showLog(msg);
    }

}
