package com.lanrevo.antipeep.util;

import java.util.Locale;

public class DateUtils {

    /**
     * Elapsed seconds as "mm:ss", or "HH:mm:ss" from one hour on: 61 gives "01:01".
     */
    public static String getTimeBySecond(int second) {
        int hour = second / 3600;
        int minute = second % 3600 / 60;
        int sec = second % 60;
        if (hour > 0) {
            return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, sec);
        }
        return String.format(Locale.CHINA, "%02d:%02d", minute, sec);
    }
}
