// Stands in for MVPArms (com.jess.arms, not served by the registries): only the members this app calls.
package com.jess.arms.base.delegate;

import android.app.Application;
import android.content.Context;

/** Application lifecycle hooks that the delegate forwards to. */
public interface AppLifecycles {
    void attachBaseContext(Context base);

    void onCreate(Application application);

    void onTerminate(Application application);
}
