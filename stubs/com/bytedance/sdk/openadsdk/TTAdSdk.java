// Stand-in for the Pangle (CSJ) ad SDK, com.bytedance.sdk.openadsdk: an ad service that is not
// rebuilt. Only the members the app calls; loads answer with a placeholder "AD" view.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static TTAdManager sManager;

    public static void init(Context context, TTAdConfig config) {
        sManager = new PlaceholderAds.Manager();
    }

    /** Null until init: the SDK is not usable before it is initialised. */
    public static TTAdManager getAdManager() {
        return sManager;
    }
}
