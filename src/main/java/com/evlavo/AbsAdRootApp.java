package com.evlavo;

import android.app.Application;

import com.billy.android.loading.Gloading;
import com.blankj.utilcode.util.Utils;
import com.selnovel.common.adapter.GlobalAdapter;
import com.tencent.mmkv.MMKV;
import com.umeng.commonsdk.UMConfigure;

import java.util.ArrayList;
import java.util.List;

/**
 * Base Application of the ad library. onCreate starts the stores and libraries every screen needs,
 * then hands over to the app's own hooks: database, filtered activities, ad SDK.
 */
public abstract class AbsAdRootApp extends Application {

    /**
     * Canonical names of the activities that the app lists through initFilterActivity (the splash).
     */
    protected List<String> mClsName = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        MMKV.initialize(this);
        Utils.init(this);
        Gloading.initDefault(new GlobalAdapter());
        // Analytics is only pre-initialised here; the splash starts it once the user has agreed.
        UMConfigure.preInit(this, null, null);
        initDatabaseAndOtherPlugin();
        initFilterActivity();
        initAdSDk();
    }

    public abstract void initAdSDk();

    protected abstract void initDatabaseAndOtherPlugin();

    public abstract void initFilterActivity();

    public abstract boolean checkIsVip();

    protected abstract int getAppLaucherResId();
}
