/*
 * Runs application startup work plugged into the framework's app lifecycle. onCreate first gives
 * each process its own WebView data directory. It then stops in every non-main process, so the
 * logging, package, preference and RxJava setup below runs only in the main process.
 */
package com.peltenia.basicdemo.global;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.webkit.WebView;

import apache.rio.kluas_update.utils.PackageUtil;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ProcessUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.SPUtils;
import com.jess.arms.base.delegate.AppLifecycles;

import io.reactivex.plugins.RxJavaPlugins;

public class AppLifecycleObserver implements AppLifecycles {



    @Override
    public void attachBaseContext(Context base) {
    }

    @Override
    public void onCreate(Application application) {

        //在WebView首次初始化之前，通过这个api设置每个进程的数据独立存储，比如cookie,local storage等数据。
        //如果不设置，多进程获取的数据是一样的，造成数据混淆。
        //携带的suffix会作为存储的目录名称，所以相同的suffix将会共享数据，而不相同的suffix那些数据将会一起隔离起来。
        //如果设置suffix不相同，那么存储webview的文件基本是全新了，包括cookie,localStorage之类。
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
            WebView.setDataDirectorySuffix(processName);
        }

        // 以下仅在主进程中执行
        if (!ProcessUtils.isMainProcess()){
            return;
        }


        LogUtils.getConfig().setLogSwitch(false);
        PackageUtil.init(application);

        // From here on, SPStaticUtils calls that name no instance read and write the preference
        // file called SPUtils.
        SPStaticUtils.setDefaultSPUtils(SPUtils.getInstance("SPUtils"));

        // Global sink for RxJava errors that no subscriber can receive any more. Without a
        // handler, RxJava passes them to the thread's uncaught-exception handler, which can crash
        // the app.
        RxJavaPlugins.setErrorHandler(e -> LogUtils.eTag("RxJavaPlugins", "error:" + e.getMessage()));
    }

    @Override
    public void onTerminate(Application application) {

    }
}
