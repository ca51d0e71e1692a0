/*
 * Provides the main screen: a bottom navigation bar whose tabs come from the PageItem list
 * returned by getPageItems, an optional left drawer holding the getMenuFragment fragment, and a
 * content view that slides with the drawer. onCreate first locks portrait when disableLandscape
 * says so. initData then finds the views, registers this activity as drawer listener, fills
 * pageItems and turns it into parallel lists handed to EasyNavigationBar, and finally adds the
 * menu fragment. saveData and restoreData round-trip item fields through the Bundle under the KEY_
 * constants, gated by IS_NEED_RESTORE_STATE.
 */
package com.selnovel.common.base.app.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.CollectionUtils;
import com.selnovel.common.R;
import com.selnovel.common.base.MBaseActivity;
import com.selnovel.common.base.app.PageItem;
import com.selnovel.common.utils.MLogger;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.next.easynavigation.view.EasyNavigationBar;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseMainActivity<P extends IPresenter> extends MBaseActivity<P> implements DrawerLayout.DrawerListener {
    private DrawerLayout drawerLayout;
    private long lastTime;
    private ViewGroup mContent;
    private List<PageItem> pageItems;
    public EasyNavigationBar navigationBar;
    /**
     * Bundle keys shared by saveData, restoreData and checkRestoreState; the two color keys are
     * optional on restore.
     */
    private final String KEY_PAGE_NAMES = "save_page_names";
    private final String KEY_FRAGMENT_TAGS = "save_fragment_tags";
    private final String KEY_ACTIVE_ICONS = "save_active_icons";
    private final String KEY_INACTIVE_ICONS = "save_inactive_icons";
    private final String KEY_ACTIVE_COLORS = "save_active_colors";
    private final String KEY_INACTIVE_COLORS = "save_inactive_colors";
    /**
     * While false, onSaveInstanceState writes nothing and checkRestoreState returns false, so each
     * start calls getPageItems again.
     */
    private final boolean IS_NEED_RESTORE_STATE = false;

    /**
     * Parallel lists: index i in each one belongs to the same PageItem, in getPageItems order, so
     * titles, icons and fragments line up by position in the navigation bar.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> tabText = new ArrayList<>();
    private List<Object> normalIcon = new ArrayList<>();
    private List<Object> selectIcon = new ArrayList<>();

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_base_main;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
        mContent = (ViewGroup) findViewById(R.id.mContent);
        navigationBar = (EasyNavigationBar) findViewById(R.id.navigation_bar);
        drawerLayout.addDrawerListener(this);

        // State restoration is switched off by IS_NEED_RESTORE_STATE
        if (checkRestoreState(savedInstanceState)) {
            restoreData(savedInstanceState);
        } else {
            pageItems = getPageItems();
            initFragments();
        }

        // Checked after either path, so a null or empty list from getPageItems stops startup here,
        // after initFragments has already returned without building the bar.
        if (CollectionUtils.isEmpty(pageItems)) {
            throw new NullPointerException("PageItems 不能为空，请在子类中实现getPageItems（）方法");
        }
        initLeftMenuFragment();
    }

    /**
     * Adds the menu fragment to left_menu_container and unlocks the drawer; when getMenuFragment
     * returns null the drawer is locked closed so it cannot be swiped open.
     */
    protected void initLeftMenuFragment() {
        Fragment menuFragment = getMenuFragment();
        if (menuFragment != null) {
            getSupportFragmentManager().beginTransaction().add(R.id.left_menu_container, menuFragment).commitNow();
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        } else {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
    }

    @Override
    protected void initListener() {

    }

    protected abstract Fragment getMenuFragment();

    /**
     * Appends to the field lists rather than replacing them, so it must run once per activity
     * instance; a second call would add every tab again.
     */
    private void initFragments() {
        if (CollectionUtils.isNotEmpty(pageItems)) {
            for (PageItem pageItem : pageItems) {
                fragments.add(pageItem.getFragment());
                tabText.add(pageItem.getName());
                // The active icon goes to the selected list and the inactive icon to the
                // unselected list; an item built with the three-argument constructor contributes 0
                // as its unselected icon.
                selectIcon.add(pageItem.getActiveIcon());
                normalIcon.add(pageItem.getInactiveIcon());
            }

            if (fragments.size() == 0
                    || tabText.size() == 0
                    || normalIcon.size() == 0
                    || selectIcon.size() == 0) {
                return;
            }

            // The builder receives the lists and the support FragmentManager, so the bar itself
            // switches between the tab fragments.
            navigationBar.titleItems(tabText)
                    .normalIconItems(normalIcon)
                    .selectIconItems(selectIcon)
                    .navigationHeight(60)
                    .addIconSize(48)
                    .iconSize(28)
                    .tabTextSize(14)
                    .tabTextTop(2)
                    .normalTextColor(getResources().getColor(R.color.tab_unselect_color))
                    .selectTextColor(getResources().getColor(R.color.tab_select_color))
                    .fragmentList(fragments)
                    .addLayoutRule(1)
                    .addLayoutBottom(0)
                    .addAlignBottom(true)
                    .navigationBackground(Color.parseColor("#F7F7F7"))
                    .lineColor(Color.parseColor("#FF000000"))
                    .fragmentManager(getSupportFragmentManager())
                    .mode(0)
                    .onTabClickListener(new EasyNavigationBar.OnTabClickListener() {
                        @Override
                        public boolean onTabClickEvent(View view, int position) {
                            return false;
                        }
                    })
                    .build();
        }
    }

    protected abstract List<PageItem> getPageItems();

    /**
     * Returns the live field list, so changes made by a caller affect this activity's tab
     * fragments.
     */
    public List<Fragment> getFragments() {
        return fragments;
    }

    public void selectedTab(int index) {
        navigationBar.selectTab(index);
    }

    /**
     * slideOffset runs from 0 (closed) to 1 (open) and the content moves right by 80% of the
     * drawer's visible width, e.g. a 300 px drawer at slideOffset 0.5 gives offset 150 and a
     * translation of 120 px, reaching 240 px when fully open.
     */
    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        MLogger.t(TAG).d("onDrawerSlide~~ slideOffset:" + slideOffset + "  drawerView :" + drawerView);

        //右半边的偏移量。 0-drawerWidth, 要跟随抽屉。所以，左移宽度就会是 右半边的偏移光 大于0的一个值。
        float offset = drawerView.getMeasuredWidth() * slideOffset;
        //各个View 的偏移量
        mContent.setTranslationX(offset * .8f);
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        MLogger.t(TAG).d("onDrawerOpened~~ ");
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        MLogger.t(TAG).d("onDrawerClosed~~ ");
    }

    @Override
    public void onDrawerStateChanged(int newState) {
        MLogger.d("onDrawerStateChanged~~ newState:" + newState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MLogger.t(TAG).d("onCreate~~~~~~~");
        // The orientation is requested before super.onCreate runs; subclasses return false from
        // disableLandscape to allow rotation.
        if (disableLandscape()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        MLogger.t(TAG).d("onResume~~~~~~~");
        super.onResume();
    }

    @Override
    protected void onPause() {
        MLogger.t(TAG).d("onPause~~~~~~~");
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        MLogger.t(TAG).d("onDestroy~~~~~~~");
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        MLogger.t(TAG).d("onStart~~~~~~~");
        super.onStart();
    }

    @Override
    protected void onStop() {
        MLogger.t(TAG).d("onStop~~~~~~~");
        super.onStop();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        MLogger.t(TAG).d("onNewIntent~~~~~~~");
        super.onNewIntent(intent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        MLogger.t(TAG).d("onSaveInstanceState~~~~~~~");
        if (IS_NEED_RESTORE_STATE) saveData(outState);
    }

    /**
     * Writes six lists of equal length, one entry per item in pageItems order; each fragment's tag
     * is stored so restoreData can find the same instance in the FragmentManager, and a fragment
     * without a tag stores null.
     */
    private void saveData(Bundle outState) {
        ArrayList<String> pageNames = new ArrayList<>();
        ArrayList<String> fragmentTags = new ArrayList<>();
        ArrayList<Integer> activeIcons = new ArrayList<>();
        ArrayList<Integer> inActiveIcons = new ArrayList<>();
        ArrayList<Integer> activeColors = new ArrayList<>();
        ArrayList<Integer> inActiveColors = new ArrayList<>();
        for (PageItem pageItem : pageItems) {
            pageNames.add(pageItem.getName());
            fragmentTags.add(pageItem.getFragment().getTag());
            activeIcons.add(pageItem.getActiveIcon());
            inActiveIcons.add(pageItem.getInactiveIcon());
            activeColors.add(pageItem.getActiveColor());
            inActiveColors.add(pageItem.getInActiveColor());
        }
        outState.putStringArrayList(KEY_PAGE_NAMES, pageNames);
        outState.putStringArrayList(KEY_FRAGMENT_TAGS, fragmentTags);
        outState.putIntegerArrayList(KEY_ACTIVE_ICONS, activeIcons);
        outState.putIntegerArrayList(KEY_INACTIVE_ICONS, inActiveIcons);
        outState.putIntegerArrayList(KEY_ACTIVE_COLORS, activeColors);
        outState.putIntegerArrayList(KEY_INACTIVE_COLORS, inActiveColors);
    }


    private void restoreData(Bundle saveInstance) {
        ArrayList<String> pageNames = saveInstance.getStringArrayList(KEY_PAGE_NAMES);
        ArrayList<String> fragmentTags = saveInstance.getStringArrayList(KEY_FRAGMENT_TAGS);
        ArrayList<Integer> activeIcons = saveInstance.getIntegerArrayList(KEY_ACTIVE_ICONS);
        ArrayList<Integer> inActiveIcons = saveInstance.getIntegerArrayList(KEY_INACTIVE_ICONS);
        ArrayList<Integer> activeColors = saveInstance.getIntegerArrayList(KEY_ACTIVE_COLORS);
        ArrayList<Integer> inActiveColors = saveInstance.getIntegerArrayList(KEY_INACTIVE_COLORS);
        // Names, tags and active icons must be present, and names, tags, active and inactive icons
        // must have equal length; the color lists may be absent, in which case each restored color
        // is 0.
        if (pageNames == null || fragmentTags == null || activeIcons == null
                || (pageNames.size() != fragmentTags.size())
                || (pageNames.size() != activeIcons.size())
                || (pageNames.size() != inActiveIcons.size())) {
            throw new InvalidParameterException("PageItem 状态恢复异常");
        }
        this.pageItems = new ArrayList<>();
        for (int i = 0; i < pageNames.size(); i++) {
            // Looks up the fragment the FragmentManager already recreated, by the tag saveData
            // stored; an unknown tag yields null.
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(fragmentTags.get(i));
            pageItems.add(new PageItem(fragment, activeIcons.get(i)
                    , inActiveIcons.get(i), pageNames.get(i)
                    , activeColors != null ? activeColors.get(i) : 0
                    , inActiveColors != null ? inActiveColors.get(i) : 0));
            // Only fragments is refilled here; tabText and both icon lists keep their contents and
            // the navigation bar builder is not called on this path.
            fragments.add(fragment);
        }
    }

    @Override
    protected void onRestart() {
        MLogger.t(TAG).d("onRestart~~~~~~~");
        super.onRestart();
    }

    /**
     * True only if the flag is set, the Bundle is non-null and the four required keys are present;
     * the two color keys are not checked because restoreData treats them as optional.
     */
    private boolean checkRestoreState(Bundle savedInstanceState) {
        return IS_NEED_RESTORE_STATE && (savedInstanceState == null ? false
                : savedInstanceState.containsKey(KEY_PAGE_NAMES)
                && savedInstanceState.containsKey(KEY_FRAGMENT_TAGS)
                && savedInstanceState.containsKey(KEY_ACTIVE_ICONS)
                && savedInstanceState.containsKey(KEY_INACTIVE_ICONS));
    }

    /**
     * 默认禁止横屏
     *
     * @return true:禁止横屏
     */
    protected boolean disableLandscape() {
        return true;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }
}
