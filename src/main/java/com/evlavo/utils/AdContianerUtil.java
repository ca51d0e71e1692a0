/*
 * Classifies ad type ids, answering true only for types 2 and 3.
 */
package com.evlavo.utils;

public class AdContianerUtil {
    public static boolean isNeedContainer(int adType) {
        return 2 == adType || 3 == adType;
    }
}
