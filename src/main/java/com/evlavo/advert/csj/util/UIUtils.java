package com.evlavo.advert.csj.util;

import android.content.Context;
import android.util.DisplayMetrics;

public class UIUtils {

    /**
     * @return {width, height} of the screen in pixels
     */
    public static int[] getScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new int[]{dm.widthPixels, dm.heightPixels};
    }
}
