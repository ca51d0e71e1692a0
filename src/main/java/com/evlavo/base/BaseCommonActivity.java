package com.evlavo.base;

/**
 * Base of the ad library's demo screens: the start-up order of AdBaseActivity (layout, then
 * initView, initData and initListener) with mContext set.
 */
public abstract class BaseCommonActivity extends AdBaseActivity {
}
