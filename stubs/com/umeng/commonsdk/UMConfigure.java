// Stand-in for Umeng's analytics set-up (com.umeng.commonsdk.UMConfigure, not served): an analytics
// service that is not rebuilt here. The app pre-initialises it at start and starts it after the user
// agrees; it records nothing, like the MobclickAgent stand-in.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void preInit(Context context, String appKey, String channel) {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}
