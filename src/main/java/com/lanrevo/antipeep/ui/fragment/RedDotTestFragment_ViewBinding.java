/*
 * Connects RedDotTestFragment to its layout. The constructor finds five views by id in source,
 * casts each to its field's type and stores it on the target. Clicks on the checkbox are routed
 * through a DebouncingOnClickListener to onViewClicked. unbind nulls those fields and removes the
 * listener; it works only once, and a second call throws IllegalStateException.
 */
package com.lanrevo.antipeep.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltenia.basicdemo.R;
import com.selnovel.library.view.CToolBar;

public class RedDotTestFragment_ViewBinding implements Unbinder {
  private RedDotTestFragment target;

  /**
   * Held separately so that unbind can still detach the click listener after the target's field
   * has been nulled.
   */
  private View redDotCbView;

  public RedDotTestFragment_ViewBinding(final RedDotTestFragment target, View source) {
    this.target = target;

    target.cToolBar = Utils.findRequiredViewAsType(source, R.id.cToolBar, "field 'cToolBar'", CToolBar.class);
    target.redDotTipTv = Utils.findRequiredViewAsType(source, R.id.tv_red_dot_tip, "field 'redDotTipTv'", TextView.class);
    // The untyped lookup is used because the same view also receives the listener; castView then
    // checks that it is a CheckBox.
    View view = Utils.findRequiredView(source, R.id.cb_red_dot, "field 'redDotCb' and method 'onViewClicked'");
    target.redDotCb = Utils.castView(view, R.id.cb_red_dot, "field 'redDotCb'", CheckBox.class);
    redDotCbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.redDotFl = Utils.findRequiredViewAsType(source, R.id.red_dot_fl, "field 'redDotFl'", FrameLayout.class);
    target.redDotHeader = Utils.findRequiredViewAsType(source, R.id.img_red_dot_header, "field 'redDotHeader'", ImageView.class);
  }

  @Override
  public void unbind() {
    RedDotTestFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cToolBar = null;
    target.redDotTipTv = null;
    target.redDotCb = null;
    target.redDotFl = null;
    target.redDotHeader = null;

    redDotCbView.setOnClickListener(null);
    redDotCbView = null;
  }
}
