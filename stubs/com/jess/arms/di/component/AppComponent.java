// Stands in for MVPArms (com.jess.arms, not served by the registries): only the members this app calls.
package com.jess.arms.di.component;

import android.app.Application;

/** What the framework hands to setupActivityComponent/setupFragmentComponent. */
public interface AppComponent {
    Application application();
}
