/*
 * Application class that joins the ad framework's base app with the AppDelegate lifecycle.
 * attachBaseContext creates the delegate, and the later hooks forward to it when it exists.
 * initAdSDk also passes the build's flavor, application id, version name, version code and device
 * brand to AdConfigInit. The remaining overrides supply the ad database, the activity names added
 * to mClsName, the VIP check and the launcher icon.
 */
package com.peltenia.basicdemo;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.peltenia.basicdemo.mvp.ui.activity.SplashActivity;
import com.evlavo.AbsAdRootApp;
import com.evlavo.commonapi.bean.response.UserInfoHelper;
import com.evlavo.config.AdConfigInit;
import com.evlavo.db.AdDbHelper;
import com.jess.arms.base.App;
import com.jess.arms.base.delegate.AppDelegate;
import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;

import org.litepal.LitePal;
import org.litepal.LitePalDB;

public class MyApplication extends AbsAdRootApp implements App {
    private AppLifecycles mAppDelegate;

    public static MyApplication mContext;

    @Override
    public void initAdSDk() {
        mContext = this;
        // The call is guarded because it only forwards to a delegate that attachBaseContext has
        // created.
        if (mAppDelegate != null)
            this.mAppDelegate.onCreate(this);
        AdConfigInit.init(MyApplication.this, BuildConfig.FLAVOR, BuildConfig.APPLICATION_ID, BuildConfig.VERSION_NAME, BuildConfig.VERSION_CODE, Build.BRAND);
    }


    @Override
    protected void initDatabaseAndOtherPlugin() {
        AdDbHelper.initAdvDatabase(initAdvert(this, "peep", 1));
    }

    /**
     * Initializes LitePal, then picks the database. An empty dbName builds one named ad_db with
     * the given version; any other name comes from LitePalDB.fromDefault. The caller passes peep,
     * so the fromDefault branch runs and version is not applied.
     */
    private LitePalDB initAdvert(MyApplication application, String dbName, int version) {
        LitePal.initialize(this);
        LitePalDB db = null;

        if (TextUtils.isEmpty(dbName)) {
            //初始化默认数据库
            LitePal.initialize(application);
            db = new LitePalDB("ad_db", version);
        } else {
            db = LitePalDB.fromDefault(dbName);
        }
        return db;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        if (mAppDelegate == null) {
            this.mAppDelegate = new AppDelegate(base);
        }
        this.mAppDelegate.attachBaseContext(base);
    }


    @Override
    public void onTerminate() {
        super.onTerminate();
        if (mAppDelegate != null)
            this.mAppDelegate.onTerminate(this);
    }

    @Override
    public AppComponent getAppComponent() {
        // Fails if the delegate is missing or does not implement App, because the component is
        // obtained by casting the delegate to App.
        Preconditions.checkNotNull(mAppDelegate, "%s cannot be null", AppDelegate.class.getName());
        Preconditions.checkState(mAppDelegate instanceof App, "%s must be implements %s", AppDelegate.class.getName(), App.class.getName());
        return ((App) mAppDelegate).getAppComponent();
    }

    @Override
    public void initFilterActivity() {
        mClsName.add(SplashActivity.class.getCanonicalName());


    }

    @Override
    public boolean checkIsVip() {
        return UserInfoHelper.getInstance().getUserInfo().isVip();
    }

    @Override
    protected int   getAppLaucherResId() {
        return R.mipmap.ic_launcher;
    }
}
