/*
 * Binds PreventListenActivity's annotated fields to views found by id, and routes taps on the
 * detect button and the hand, auto and log menus to its onViewClicked. The constructor fills the
 * fields and installs the listeners. unbind reverses both, only once, and leaves the target's view
 * fields null.
 */
package com.lanrevo.antipeep.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltenia.basicdemo.R;
import com.selnovel.library.view.CToolBar;

public class PreventListenActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the binding as already released.
   */
  private PreventListenActivity target;

  /**
   * The four click views are kept so unbind can detach their listeners after the target's fields
   * are cleared.
   */
  private View btnDetectView;

  private View menuHandView;

  private View menuAutoView;

  private View menuLogView;

  public PreventListenActivity_ViewBinding(PreventListenActivity target) {
    // Searches from the window's decor view, so every id must be in the activity's inflated
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public PreventListenActivity_ViewBinding(final PreventListenActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws here, and the quoted description names the
    // field in the error message.
    target.cToolBar = Utils.findRequiredViewAsType(source, R.id.cToolBar, "field 'cToolBar'", CToolBar.class);
    // btn_detect is both a field and a click source, so it is found once, cast for the field, and
    // given the listener on the same view.
    view = Utils.findRequiredView(source, R.id.btn_detect, "field 'protectBtn' and method 'onViewClicked'");
    target.protectBtn = Utils.castView(view, R.id.btn_detect, "field 'protectBtn'", Button.class);
    btnDetectView = view;
    // The debouncing listener drops a tap that lands before the main thread re-enables clicks,
    // ahead of the activity's own isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.detectRl = Utils.findRequiredViewAsType(source, R.id.rl_detect, "field 'detectRl'", RelativeLayout.class);
    target.preventImg = Utils.findRequiredViewAsType(source, R.id.img_prevent, "field 'preventImg'", ImageView.class);
    target.antiPeepLl = Utils.findRequiredViewAsType(source, R.id.ll_bottom_anti_peep, "field 'antiPeepLl'", LinearLayout.class);
    target.monitorNumTv = Utils.findRequiredViewAsType(source, R.id.tv_monitor_num, "field 'monitorNumTv'", TextView.class);
    // menu_hand, menu_auto and menu_log have no fields; they are only click sources.
    view = Utils.findRequiredView(source, R.id.menu_hand, "method 'onViewClicked'");
    menuHandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_auto, "method 'onViewClicked'");
    menuAutoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_log, "method 'onViewClicked'");
    menuLogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PreventListenActivity target = this.target;
    // A second unbind fails with an exception instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cToolBar = null;
    target.protectBtn = null;
    target.detectRl = null;
    target.preventImg = null;
    target.antiPeepLl = null;
    target.monitorNumTv = null;

    btnDetectView.setOnClickListener(null);
    btnDetectView = null;
    menuHandView.setOnClickListener(null);
    menuHandView = null;
    menuAutoView.setOnClickListener(null);
    menuAutoView = null;
    menuLogView.setOnClickListener(null);
    menuLogView = null;
  }
}
