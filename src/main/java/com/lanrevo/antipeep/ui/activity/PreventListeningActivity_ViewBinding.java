/*
 * Binds the views of PreventListeningActivity's layout to its fields and sends clicks on the
 * listen-mode checkbox and the stop-protect menu to the activity's onViewClicked. The constructor
 * looks up every view under the given root and fails at once if one is missing or has the wrong
 * type. unbind undoes this by clearing the fields and both click listeners, and it can run only
 * once.
 */
package com.lanrevo.antipeep.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltenia.basicdemo.R;
import com.selnovel.library.view.CToolBar;

public class PreventListeningActivity_ViewBinding implements Unbinder {
  private PreventListeningActivity target;

  /**
   * Kept only so unbind can detach the checkbox's click listener.
   */
  private View listenModeView;

  /**
   * Kept only so unbind can detach the stop-protect menu's click listener.
   */
  private View stopProtectView;

  /**
   * Uses the window's decor view as the root, so each id is searched across the whole activity
   * window.
   */
  public PreventListeningActivity_ViewBinding(PreventListeningActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PreventListeningActivity_ViewBinding(final PreventListeningActivity target, View source) {
    this.target = target;

    target.cToolBar = Utils.findRequiredViewAsType(source, R.id.cToolBar, "field 'cToolBar'", CToolBar.class);
    target.preventImg = Utils.findRequiredViewAsType(source, R.id.img_prevent, "field 'preventImg'", ImageView.class);
    target.startSaveRl = Utils.findRequiredViewAsType(source, R.id.rl_start_save, "field 'startSaveRl'", RelativeLayout.class);
    target.protectTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_protect_time, "field 'protectTimeTv'", TextView.class);
    target.protectModeTv = Utils.findRequiredViewAsType(source, R.id.tv_protect_mode, "field 'protectModeTv'", TextView.class);
    // One lookup serves both the field and the click handler, and castView then checks that the
    // found view is a CheckBox.
    View view = Utils.findRequiredView(source, R.id.cb_listen_mode, "field 'listenModeCb' and method 'onViewClicked'");
    target.listenModeCb = Utils.castView(view, R.id.cb_listen_mode, "field 'listenModeCb'", CheckBox.class);
    listenModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is not stored on the activity. Both listeners pass the clicked view, so
    // onViewClicked can tell the two sources apart by id.
    view = Utils.findRequiredView(source, R.id.menu_stop_protect, "method 'onViewClicked'");
    stopProtectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PreventListeningActivity target = this.target;
    // A second unbind fails here, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cToolBar = null;
    target.preventImg = null;
    target.startSaveRl = null;
    target.protectTimeTv = null;
    target.protectModeTv = null;
    target.listenModeCb = null;

    // Dropping the listeners removes the views' references back to the activity through the
    // anonymous listener classes.
    listenModeView.setOnClickListener(null);
    listenModeView = null;
    stopProtectView.setOnClickListener(null);
    stopProtectView = null;
  }
}
