/*
 * Binds WxReceivedActivity's stop button and timer text under a root view and forwards stop-button
 * clicks to onViewClicked through a debouncing listener. unbind clears both fields and the
 * listener, and it throws if called a second time.
 */
package com.lanrevo.antipeep.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltenia.basicdemo.R;

public class WxReceivedActivity_ViewBinding implements Unbinder {
  private WxReceivedActivity target;

  /**
   * Kept only so unbind can remove the stop button's click listener.
   */
  private View callStopView;

  public WxReceivedActivity_ViewBinding(WxReceivedActivity target) {
    // Searches the whole window through the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public WxReceivedActivity_ViewBinding(final WxReceivedActivity target, View source) {
    this.target = target;

    // Found once for both the field and the click handler, then checked as an ImageView by
    // castView.
    View view = Utils.findRequiredView(source, R.id.call_rec_stop, "field 'mCallStopBtn' and method 'onViewClicked'");
    target.mCallStopBtn = Utils.castView(view, R.id.call_rec_stop, "field 'mCallStopBtn'", ImageView.class);
    callStopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCallTimerView = Utils.findRequiredViewAsType(source, R.id.call_rec_timer, "field 'mCallTimerView'", TextView.class);
  }

  @Override
  public void unbind() {
    WxReceivedActivity target = this.target;
    // A repeated unbind fails here, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCallStopBtn = null;
    target.mCallTimerView = null;

    callStopView.setOnClickListener(null);
    callStopView = null;
  }
}
