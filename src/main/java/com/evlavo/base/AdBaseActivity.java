/*
 * Base activity that runs a fixed startup sequence and gives subclasses navigation helpers and a
 * tab-list fetch. onCreate hands any intent extras to getBundleExtras and stores itself in
 * mContext. It then sets the layout from getLayoutId, puts the status bar in full-view mode with
 * dark text, and calls onBindView, initView, initData and initListener in that order, so each hook
 * can rely on work done by the ones before it. getH5TabData fetches the tab list for a package,
 * replaces the stored TabH5Bean rows with the decoded result and reports through
 * mTabH5LoadCallback.
 */
package com.evlavo.base;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;

import com.evlavo.bean.TabH5Bean;
import com.evlavo.http.model.BaseModel;
import com.evlavo.http.model.H5TabParams;
import com.evlavo.http.retrofit.AdvertApiServiceHelper;
import com.evlavo.http.retrofit.BaseObserver;
import com.evlavo.utils.AdRequestUtils;
import com.evlavo.utils.Lg;
import com.evlavo.utils.statusbar.StatusBarUtils;

import java.util.List;

import org.litepal.LitePal;

public abstract class AdBaseActivity extends AppCompatActivity {
    
    /**
     * Set to this in onCreate; it is still null while getBundleExtras runs, because that call
     * comes before the assignment.
     */
    protected AdBaseActivity mContext;
    /**
     * Optional listener for getH5TabData; when it is null the outcome is only logged.
     */
    protected TabH5LoadCallback mTabH5LoadCallback;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Runs before setContentView, so overrides can read extras but cannot reach any views
            // yet.
            getBundleExtras(bundle);
        }
        mContext = this;
        setContentView(getLayoutId());
        StatusBarUtils.setFullView(this).setTextBlack(true);
        onBindView();
        initView();
        initData();
        initListener();
    }
    
    protected void onBindView() {
    }
    
    protected void getH5TabData(String packageName) {
        H5TabParams h5TabParams = new H5TabParams();
        h5TabParams.setPackageName(packageName);
        AdvertApiServiceHelper.getTabList(h5TabParams, new BaseObserver<BaseModel<String>>(this) {
            @Override
            public void onNext(BaseModel<String> model) {
                Lg.d("getTabList :" + model.toString());
                if (model != null && model.isSuccess()) {
                    // The reply data arrives as a string and is turned into the tab list by
                    // AdRequestUtils.decryptTabH5Model.
                    List<TabH5Bean> tabList = AdRequestUtils.decryptTabH5Model(model.getData());
                    Lg.d("getTabList :" + tabList);
                    // All stored rows are deleted before saving, so a successful reply whose
                    // decoded list is null or empty leaves the table empty.
                    LitePal.deleteAll(TabH5Bean.class);
                    if (tabList != null && tabList.size() > 0) {
                        LitePal.saveAll(tabList);
                    }
                    Lg.d("onsucess :" + model.toString());
                } else {
                    Log.e("getTabList", " error : data :" + model);
                }
                // Called for both successful and failed replies; the message is the model's msg,
                // or "data is null" when there is no model.
                if (mTabH5LoadCallback != null) {
                    mTabH5LoadCallback.onLoadFinished(model != null ? model.getMsg() : "data is null");
                }
            }
            
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mTabH5LoadCallback != null) {
                    // Transport errors report the exception message through the same callback, so
                    // callers get one completion call on either path.
                    mTabH5LoadCallback.onLoadFinished(e.getMessage());
                }
                Log.e("getTabList", "error :" + e.getMessage());
            }
        });
    }
    
    
    /**
     * 带Bundle的跳转
     */
    protected void readyGo(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
    
    /**
     * 跳转后销毁当前页面
     */
    protected void readyGoThenKill(Class<?> clz) {
        readyGoThenKill(clz, null);
    }
    
    /**
     * 带Bundle跳转后销毁当前页面
     */
    protected void readyGoThenKill(Class<?> clz, Bundle bundle) {
        readyGo(clz, bundle);
        // finish runs after startActivity, so the current page closes once the new one has been
        // launched.
        finish();
    }
    
    protected void getBundleExtras(Bundle extras) {
    }
    
    @LayoutRes
    protected abstract int getLayoutId();
    
    protected abstract void initView();
    
    protected abstract void initData();
    
    protected abstract void initListener();
    
}
