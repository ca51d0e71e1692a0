// Stands in for MVPArms (com.jess.arms, not served by the registries): only the members this app calls.
package com.jess.arms.base;

import com.jess.arms.di.component.AppComponent;

/** Implemented by the Application that gives the framework's AppComponent. */
public interface App {
    AppComponent getAppComponent();
}
