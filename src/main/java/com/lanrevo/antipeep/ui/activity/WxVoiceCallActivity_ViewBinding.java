package com.lanrevo.antipeep.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltenia.basicdemo.R;

/**
 * Binds the hang-up button into WxVoiceCallActivity and routes answer and hang-up clicks to
 * onViewClicked.
 */
public class WxVoiceCallActivity_ViewBinding implements Unbinder {
  private WxVoiceCallActivity target;

  private View callingReceivedBtnView;

  private View callingStopBtnView;

  public WxVoiceCallActivity_ViewBinding(WxVoiceCallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WxVoiceCallActivity_ViewBinding(final WxVoiceCallActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.calling_received_btn, "method 'onViewClicked'");
    callingReceivedBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.calling_stop_btn, "field 'mCallingStopBtn' and method 'onViewClicked'");
    target.mCallingStopBtn = Utils.castView(view, R.id.calling_stop_btn, "field 'mCallingStopBtn'", ImageView.class);
    callingStopBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WxVoiceCallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCallingStopBtn = null;

    callingReceivedBtnView.setOnClickListener(null);
    callingReceivedBtnView = null;
    callingStopBtnView.setOnClickListener(null);
    callingStopBtnView = null;
  }
}
