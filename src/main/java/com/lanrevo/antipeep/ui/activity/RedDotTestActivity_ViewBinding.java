/*
 * Wires RedDotTestActivity's ButterKnife fields to views under a root view and sends clicks on the
 * red-dot checkbox to onViewClicked through a debouncing listener. Each lookup fails at once if a
 * required id is missing or has the wrong type. unbind clears the five fields and the listener,
 * and it can run only once.
 */
package com.lanrevo.antipeep.ui.activity;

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

public class RedDotTestActivity_ViewBinding implements Unbinder {
  private RedDotTestActivity target;

  /**
   * Held only so unbind can remove the checkbox's click listener.
   */
  private View redDotCbView;

  public RedDotTestActivity_ViewBinding(RedDotTestActivity target) {
    // Uses the decor view, so each id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public RedDotTestActivity_ViewBinding(final RedDotTestActivity target, View source) {
    this.target = target;

    target.cToolBar = Utils.findRequiredViewAsType(source, R.id.cToolBar, "field 'cToolBar'", CToolBar.class);
    target.redDotTipTv = Utils.findRequiredViewAsType(source, R.id.tv_red_dot_tip, "field 'redDotTipTv'", TextView.class);
    // The checkbox is both a field and a click source, so it is found once and then cast to
    // CheckBox separately.
    View view = Utils.findRequiredView(source, R.id.cb_red_dot, "field 'redDotCb' and method 'onViewClicked'");
    target.redDotCb = Utils.castView(view, R.id.cb_red_dot, "field 'redDotCb'", CheckBox.class);
    redDotCbView = view;
    // DebouncingOnClickListener drops clicks that arrive right after one it has just handled, so a
    // rapid double tap is forwarded once.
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
    RedDotTestActivity target = this.target;
    // Unbinding twice throws here, because the target was already cleared.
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
