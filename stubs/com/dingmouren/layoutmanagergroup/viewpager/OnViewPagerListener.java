// Stand-in for LayoutManagerGroup (com.dingmouren.layoutmanagergroup.viewpager.OnViewPagerListener,
// DingMouRen/LayoutManagerGroup, not served): page events of ViewPagerLayoutManager.
package com.dingmouren.layoutmanagergroup.viewpager;

public interface OnViewPagerListener {
    /** The first page has been laid out. */
    void onInitComplete();

    /** A page left the screen; isNext is true when the list moved on to the following page. */
    void onPageRelease(boolean isNext, int position);

    /** A page snapped into place; isBottom is true for the last page. */
    void onPageSelected(int position, boolean isBottom);
}
