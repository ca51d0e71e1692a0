/*
 * Supplies the framework's global options through ConfigModule callbacks. The options are an HTTP
 * log level, a Glide image loader, Gson serialization rules, an empty Retrofit customization and a
 * cache policy. It also initializes MLogger and adds a fragment lifecycle callback that marks
 * every created fragment as retained. Each callback writes a warning-level log line through
 * MLogger.
 */
package com.evlavo.commonapi;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.selnovel.common.utils.MLogger;
import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.imageloader.glide.GlideImageLoaderStrategy;
import com.jess.arms.http.log.RequestInterceptor;
import com.jess.arms.integration.ConfigModule;

import java.util.List;

/**
 * @Description: 框架全局配置
 */
public class GlobalConfiguration implements ConfigModule {
    private static final String TAG = "GlobalConfiguration";

    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
        MLogger.t(TAG).w("applyOptions~~~~~~~~~~~");
        // Level NONE makes the framework's RequestInterceptor print no HTTP request or response
        // logs.
        builder.printHttpLogLevel(RequestInterceptor.Level.NONE);
        // serializeNulls writes null fields as explicit JSON nulls.
        // enableComplexMapKeySerialization writes maps whose keys are objects as arrays of
        // key/value pairs instead of calling toString on each key.
        builder.imageLoaderStrategy(new GlideImageLoaderStrategy())
                .gsonConfiguration((appContext, gsonBuilder) -> gsonBuilder
                        .serializeNulls()
                        .enableComplexMapKeySerialization()
                )
                .retrofitConfiguration((appContext, retrofitBuilder) -> {

                })
                .rxCacheConfiguration((appContext, cacheBuilder) -> {
                    // Lets the cache return expired data when the loader cannot provide fresh
                    // data.
                    cacheBuilder.useExpiredDataIfLoaderNotAvailable(true);
                    return null;
                });
    }

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
        // The logger is initialized here, before the log call on the next line uses it.
        MLogger.init(false,context);
        MLogger.t(TAG).w("injectAppLifecycle~~~~~~~~~~~");
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
        MLogger.t(TAG).w("injectActivityLifecycle~~~~~~~~~~~");
    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
        MLogger.t(TAG).w("injectFragmentLifecycle~~~~~~~~~~~");
        lifecycles.add(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
                // Calls setRetainInstance(true) on every fragment the framework reports as
                // created. A retained fragment instance is kept across activity recreation, such
                // as a configuration change, instead of being destroyed and rebuilt.
                f.setRetainInstance(true);
            }

            // Nothing is released here, so the destroy callback has no effect.
            @Override
            public void onFragmentDestroyed(FragmentManager fm, Fragment f) {

            }
        });
    }
}
