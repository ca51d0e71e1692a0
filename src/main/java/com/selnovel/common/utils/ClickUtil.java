package com.selnovel.common.utils;

import android.os.SystemClock;

/**
 * Guards against repeated taps: a tap within the interval of the previous accepted one is "fast".
 */
public class ClickUtil {
    private static final long CLICK_INTERVAL = 500;
    private static final long PAY_CLICK_INTERVAL = 2000;
    private static long lastClickTime;
    private static long lastPayClickTime;

    /**
     * @return true: 点击过快，忽略本次点击；false：允许点击
     */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /**
     * Same as {@link #isFastClick()} with a longer interval, for the pay button.
     */
    public static synchronized boolean isFastClickForPay() {
        long now = SystemClock.elapsedRealtime();
        if (lastPayClickTime != 0 && now - lastPayClickTime < PAY_CLICK_INTERVAL) {
            return true;
        }
        lastPayClickTime = now;
        return false;
    }
}
