/*
 * Shows a swipeable guide screen. A subclass supplies the page views through getPageViews, and
 * initData wraps them in a ViewPagerAdapter inside the ViewPager from guide_activity, with a
 * CircleIndicator tracking the current page. The indicator's data-set observer is registered on
 * the adapter in initData and removed in onDestroy, so onDestroy expects initData to have run.
 */
package com.selnovel.common.base.app.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.selnovel.common.R;
import com.selnovel.common.base.MBaseActivity;
import com.selnovel.common.base.app.adapter.ViewPagerAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;

import java.util.List;

import me.relex.circleindicator.CircleIndicator;

public abstract class BaseGuideActivity<P extends IPresenter> extends MBaseActivity<P> {
    private ViewPagerAdapter pagerAdapter;
    private CircleIndicator circleIndicator;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.guide_activity;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);
        pagerAdapter = new ViewPagerAdapter(getPageViews(this));
        viewPager.setAdapter(pagerAdapter);
        circleIndicator = (CircleIndicator) findViewById(R.id.indicator);
        circleIndicator.setViewPager(viewPager);
        // Registering the observer lets the indicator redraw its dots when the adapter's page
        // count changes.
        pagerAdapter.registerDataSetObserver(circleIndicator.getDataSetObserver());
    }

    protected abstract List<View> getPageViews(Context context);

    @Override
    protected void onDestroy() {
        pagerAdapter.unregisterDataSetObserver(circleIndicator.getDataSetObserver());
        super.onDestroy();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }
}
