package com.lanrevo.antipeep;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.evlavo.db.AdDbHelper;
import com.selnovel.common.utils.ClickUtil;

import butterknife.internal.DebouncingOnClickListener;

import org.litepal.LitePal;
import org.litepal.LitePalDB;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * What the app's Application does at start for these screens: utilcode and the "peep" LitePal
 * database (app tables plus the ad tables) on this test's Application.
 */
final class ToolsTestSetup {

    static Application init() {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        // Click guards are static: a click at the end of an earlier test must not swallow this
        // test's first click.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        ReflectionHelpers.setStaticField(ClickUtil.class, "lastClickTime", 0L);
        LitePal.initialize(app);
        AdDbHelper.initAdvDatabase(LitePalDB.fromDefault("peep"));
        return app;
    }
}
