/*
 * Connects DetectingFinishActivity's fields to its views and routes clicks on btn_look_result to
 * onViewClicked through a debouncing listener. unbind clears the fields and removes that listener.
 */
package com.lanrevo.antipeep.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltenia.basicdemo.R;
import com.selnovel.library.view.CToolBar;

public class DetectingFinishActivity_ViewBinding implements Unbinder {
  private DetectingFinishActivity target;

  /**
   * Kept so unbind can remove the listener it installed.
   */
  private View lookResultBtn;

  @UiThread
  public DetectingFinishActivity_ViewBinding(DetectingFinishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetectingFinishActivity_ViewBinding(final DetectingFinishActivity target, View source) {
    this.target = target;

    target.cToolBar = Utils.findRequiredViewAsType(source, R.id.cToolBar, "field 'cToolBar'", CToolBar.class);
    target.lookResultRl = Utils.findRequiredViewAsType(source, R.id.rl_look_result, "field 'lookResultRl'", RelativeLayout.class);
    target.detectingNumberTv = Utils.findRequiredViewAsType(source, R.id.detecting_number, "field 'detectingNumberTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_look_result, "method 'onViewClicked'");
    lookResultBtn = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled, so a quick double tap does not open the results twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DetectingFinishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cToolBar = null;
    target.lookResultRl = null;
    target.detectingNumberTv = null;

    // Removing the listener frees the button from the anonymous listener, which holds the target
    // activity.
    lookResultBtn.setOnClickListener(null);
    lookResultBtn = null;
  }
}
