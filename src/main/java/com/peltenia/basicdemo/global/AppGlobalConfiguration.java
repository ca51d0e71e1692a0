/*
 * Configuration hook for the jess.arms framework, which calls these methods while setting up the
 * application. It initializes MLogger and registers AppLifecycleObserver for app-level startup
 * work and ActivityLifecycleObserver for per-activity analytics. applyOptions and the fragment
 * hook only log.
 */
package com.peltenia.basicdemo.global;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.selnovel.common.utils.MLogger;
import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;

import java.util.List;

public class AppGlobalConfiguration implements ConfigModule {

    private final static String TAG = "APP-GlobalConfig";

    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
        MLogger.t(TAG).w("applyOptions~~~~~~~~~~");
    }

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
        // Logger setup happens here, ahead of this method's own log call at its end.
        MLogger.init(false, context);
        //将自定义 AppLifecycles 的实现，添加到框架中
        lifecycles.add(new AppLifecycleObserver());
        MLogger.t(TAG).w("injectAppLifecycle~~~~~~~~~~");
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
        MLogger.t(TAG).w("injectActivityLifecycle~~~~~~~~~~");
        //将自定义 ActivityLifecycleCallbacks 的实现，添加到框架中
        lifecycles.add(new ActivityLifecycleObserver());
    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
        // No fragment callbacks are registered, so the list is left exactly as the framework
        // passed it in.
        MLogger.t(TAG).w("injectFragmentLifecycle~~~~~~~~~~");
    }
}
