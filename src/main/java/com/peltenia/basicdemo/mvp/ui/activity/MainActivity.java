/*
 * Gives BaseMainActivity two tab pages and no menu fragment, and runs two helper calls after the
 * base initData.
 */
package com.peltenia.basicdemo.mvp.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.jess.arms.mvp.IPresenter;
import com.peltenia.basicdemo.R;
import com.peltenia.basicdemo.helper.AppUpdateHelper;
import com.peltenia.basicdemo.helper.CommonAdvertHelper;
import com.peltenia.basicdemo.mvp.ui.fragment.HomeFragment;
import com.peltenia.basicdemo.mvp.ui.fragment.MineFragment;
import com.selnovel.common.base.app.PageItem;
import com.selnovel.common.base.app.activity.BaseMainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Main screen with the Home and Mine tabs.
 */
public class MainActivity extends BaseMainActivity<IPresenter> {

    @Override
    public void initData(Bundle savedInstanceState) {
        // super runs first, so both helpers are called after the base class's initData work.
        super.initData(savedInstanceState);
        // Silent update check and the main-page ad, once per start of this screen.
        AppUpdateHelper.getInstance().checkUpdate(this, false);
        CommonAdvertHelper.showMainNewPageAdvert(this, null);
    }

    @Override
    protected List<PageItem> getPageItems() {
        // List order is tab order, Home first and then Mine. Each item pairs a fragment with its
        // selected and unselected icons and a label: "首页" means home and "我的" means mine.
        List<PageItem> pageItems = new ArrayList<>();
        pageItems.add(new PageItem(HomeFragment.getInstance(), R.mipmap.tab_home_selected, R.mipmap.tab_home_unselected, "首页"));
        pageItems.add(new PageItem(MineFragment.getInstance(), R.mipmap.tab_mine_selected, R.mipmap.tab_mine_unselected, "我的"));
        return pageItems;
    }

    @Override
    protected Fragment getMenuFragment() {
        // No menu fragment is given for this screen.
        return null;
    }
}
