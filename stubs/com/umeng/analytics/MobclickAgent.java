// Stand-in for Umeng analytics (com.umeng.analytics.MobclickAgent): an analytics service that is not
// rebuilt here; the page and session calls the app makes record nothing.
package com.umeng.analytics;

import android.content.Context;

public final class MobclickAgent {

    private MobclickAgent() {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }
}
