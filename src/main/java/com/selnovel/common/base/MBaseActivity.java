package com.selnovel.common.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.mvp.IPresenter;
import com.selnovel.common.utils.ClickUtil;

/**
 * Base activity of the app's screens: the MVPArms base sets the layout from initView, binds the
 * views and calls initData; initListener runs after that.
 */
public abstract class MBaseActivity<P extends IPresenter> extends BaseActivity<P> {

    protected FragmentActivity activity;
    private Handler mHandler;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before initData, which runs inside super.onCreate.
        activity = this;
        super.onCreate(savedInstanceState);
        initListener();
    }

    protected abstract void initListener();

    /**
     * 防止多次点击
     *
     * @return false：允许点击 true:禁止点击
     */
    protected boolean isFastClick() {
        return ClickUtil.isFastClick();
    }

    /**
     * 延迟在主线程执行
     */
    protected void runOnUiThread(Runnable runnable, long delayMillis) {
        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper());
        }
        mHandler.postDelayed(runnable, delayMillis);
    }

    @Override
    protected void onDestroy() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        super.onDestroy();
    }
}
