/*
 * Describes one tab of a bottom navigation bar: the fragment it shows, its title, and how it looks
 * when selected (active) and unselected (inactive). The look is given either as drawable resource
 * IDs with optional colors, or as icon URLs with drawable fallbacks for failed loads. The
 * resource-based constructors chain from three to six arguments and fill any omitted icon or color
 * with 0. BaseMainActivity.initFragments copies each item's fragment, name and both icon IDs into
 * the navigation bar's lists, and saveData writes the name, fragment tag, icons and colors into a
 * Bundle.
 */
package com.selnovel.common.base.app;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.fragment.app.Fragment;

public class PageItem {
    private Fragment fragment;
    private int inactiveIcon;
    private int activeIcon;
    private String activeIconUrl;
    private String inactiveIconUrl;
    private int activeErrorIconRes;
    private int inactiveErrorIconRes;
    private String name;
    private int activeColor;
    private int inActiveColor;

    /**
     * Only the active icon is given, so the inactive icon, active color and inactive color are all
     * 0 and getInactiveIcon returns 0.
     */
    public PageItem(Fragment fragment, @DrawableRes int activeIcon, String name) {
        this(fragment, activeIcon, 0, name);
    }

    public PageItem(Fragment fragment, @DrawableRes int activeIcon, int inactiveIcon, String name) {
        this(fragment, activeIcon,inactiveIcon, name, 0, 0);
    }

    /**
     * Sets every resource field; the URL and error-icon fields stay null and 0.
     */
    public PageItem(Fragment fragment, @DrawableRes int activeIcon, int inactiveIcon
            , String name, @ColorInt int activeColor,@ColorInt  int inActiveColor) {
        this.fragment = fragment;
        this.activeIcon = activeIcon;
        this.inactiveIcon = inactiveIcon;
        this.name = name;
        this.activeColor = activeColor;
        this.inActiveColor = inActiveColor;
    }

    /**
     *
     * @param fragment
     * @param activeIconUrl  确定状态的图标地址
     * @param inactiveIconUrl  未定状态的图标地址
     * @param activeErrorIconRes 确定状态加载错误图标
     * @param inactiveErrorIconRes 未定状态加载错误图标
     * @param name fragment的name
     */
    public PageItem(Fragment fragment, String activeIconUrl, String inactiveIconUrl, int activeErrorIconRes, int inactiveErrorIconRes, String name) {
        // The icon resource IDs and both colors stay 0 here, so getActiveIcon and getInactiveIcon
        // return 0 for an item built this way.
        this.fragment = fragment;
        this.activeIconUrl = activeIconUrl;
        this.inactiveIconUrl = inactiveIconUrl;
        this.activeErrorIconRes = activeErrorIconRes;
        this.inactiveErrorIconRes = inactiveErrorIconRes;
        this.name = name;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getInactiveIcon() {
        return inactiveIcon;
    }

    public int getActiveIcon() {
        return activeIcon;
    }

    public int getActiveColor() {
        return activeColor;
    }

    public int getInActiveColor() {
        return inActiveColor;
    }

    public void setInactiveIcon(int inactiveIcon) {
        this.inactiveIcon = inactiveIcon;
    }

    public void setActiveIcon(int activeIcon) {
        this.activeIcon = activeIcon;
    }

    public String getActiveIconUrl() {
        return activeIconUrl;
    }

    public void setActiveIconUrl(String activeIconUrl) {
        this.activeIconUrl = activeIconUrl;
    }

    public String getInactiveIconUrl() {
        return inactiveIconUrl;
    }

    public void setInactiveIconUrl(String inactiveIconUrl) {
        this.inactiveIconUrl = inactiveIconUrl;
    }

    public int getActiveErrorIconRes() {
        return activeErrorIconRes;
    }

    public void setActiveErrorIconRes(int activeErrorIconRes) {
        this.activeErrorIconRes = activeErrorIconRes;
    }

    public int getInactiveErrorIconRes() {
        return inactiveErrorIconRes;
    }

    public void setInactiveErrorIconRes(int inactiveErrorIconRes) {
        this.inactiveErrorIconRes = inactiveErrorIconRes;
    }

    public void setActiveColor(int activeColor) {
        this.activeColor = activeColor;
    }

    public void setInActiveColor(int inActiveColor) {
        this.inActiveColor = inActiveColor;
    }
}
