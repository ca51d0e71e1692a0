package com.peltenia.basicdemo.util;

import android.text.TextUtils;

import java.util.Calendar;

/**
 * Date checks for the VIP header.
 */
public class DateUtils {

    /**
     * A VIP expiry at least this many years ahead counts as a permanent membership.
     */
    private static final int LONG_VIP_YEARS = 50;

    private DateUtils() {
    }

    /**
     * The expiry date starts with its four-digit year (e.g. "2099-12-31 23:59:59"). Empty or
     * unreadable dates are not permanent.
     */
    public static boolean isLongVip(String vipExpireDate) {
        if (TextUtils.isEmpty(vipExpireDate) || vipExpireDate.length() < 4) {
            return false;
        }
        try {
            int year = Integer.parseInt(vipExpireDate.substring(0, 4));
            return year - Calendar.getInstance().get(Calendar.YEAR) >= LONG_VIP_YEARS;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
