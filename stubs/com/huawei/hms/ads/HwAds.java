// Stand-in for Huawei Ads Kit (HMS Ads SDK), com.huawei.hms.ads: an ad service that is not rebuilt.
// Only the members the app calls; loads answer with a placeholder "AD" view.
package com.huawei.hms.ads;

import android.content.Context;

public class HwAds {
    public static void init(Context context) {
        // The placeholder ads need no set-up.
    }
}
