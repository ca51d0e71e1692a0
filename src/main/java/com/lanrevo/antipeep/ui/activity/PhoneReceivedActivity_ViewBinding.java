/*
 * Connects PhoneReceivedActivity's stop button and timer label to their layout ids and sends taps
 * on the button to onViewClicked; unbind undoes this once.
 */
package com.lanrevo.antipeep.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltenia.basicdemo.R;

public class PhoneReceivedActivity_ViewBinding implements Unbinder {
  private PhoneReceivedActivity target;

  private View callStopBtnView;

  public PhoneReceivedActivity_ViewBinding(PhoneReceivedActivity target) {
    // Searches from the window's decor view, so any id in the activity's content is found.
    this(target, target.getWindow().getDecorView());
  }

  public PhoneReceivedActivity_ViewBinding(final PhoneReceivedActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the text names the field and method for that
    // error.
    view = Utils.findRequiredView(source, R.id.call_rec_stop, "field 'mCallStopBtn' and method 'onViewClicked'");
    target.mCallStopBtn = Utils.castView(view, R.id.call_rec_stop, "field 'mCallStopBtn'", ImageView.class);
    callStopBtnView = view;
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
    PhoneReceivedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCallStopBtn = null;
    target.mCallTimerView = null;

    // The listener holds target, so it is removed before the view reference is dropped.
    callStopBtnView.setOnClickListener(null);
    callStopBtnView = null;
  }
}
