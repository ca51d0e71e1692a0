// Stand-in for the Kuaishou (KS) ad SDK, com.kwad.sdk.api: an ad service that is not rebuilt. Only
// the members the app calls; loads answer with a placeholder "AD" view.
package com.kwad.sdk.api;

import android.content.Context;

public class KsAdSDK {
    private static KsLoadManager sLoadManager;

    public static void init(Context context, SdkConfig config) {
        sLoadManager = new PlaceholderAds.LoadManager();
    }

    /** Null until init: the SDK is not usable before it is initialised. */
    public static KsLoadManager getLoadManager() {
        return sLoadManager;
    }
}
