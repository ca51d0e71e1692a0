// Stands in for MVPArms (com.jess.arms, not served by the registries): only the members this app calls.
package com.jess.arms.mvp;

/** Bound of the presenter type parameter of the base pages; the app has no presenter. */
public interface IPresenter {
}
