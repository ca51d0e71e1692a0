// Stand-in for the Pangle (CSJ) ad SDK, com.bytedance.sdk.openadsdk: an ad service that is not
// rebuilt. Only the members the app calls; loads answer with a placeholder "AD" view.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public interface TTAdManager {
    TTAdNative createAdNative(Context context);

    void requestPermissionIfNecessary(Context context);
}
