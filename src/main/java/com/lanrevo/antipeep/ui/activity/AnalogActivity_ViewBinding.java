/*
 * Binds AnalogActivity's start-call button and feed ad container, and routes button clicks to
 * onViewClicked through a debouncing listener; unbind clears the fields and the listener.
 */
package com.lanrevo.antipeep.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltenia.basicdemo.R;

public class AnalogActivity_ViewBinding implements Unbinder {
  private AnalogActivity target;

  private View startCallBtnView;

  public AnalogActivity_ViewBinding(AnalogActivity target) {
    // Searches the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public AnalogActivity_ViewBinding(final AnalogActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_start_call, "field 'startCallBtn' and method 'onViewClicked'");
    target.startCallBtn = Utils.castView(view, R.id.btn_start_call, "field 'startCallBtn'", Button.class);
    startCallBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ad container gets no listener; it is only looked up and cast.
    target.feedAd = Utils.findRequiredViewAsType(source, R.id.feed_ad, "field 'feedAd'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    AnalogActivity target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startCallBtn = null;
    target.feedAd = null;

    startCallBtnView.setOnClickListener(null);
    startCallBtnView = null;
  }
}
