/*
 * Binds AlarmActivity's checkbox and status text from a layout root, and routes checkbox clicks to
 * onViewClicked through a debouncing listener; unbind reverses both.
 */
package com.lanrevo.antipeep.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltenia.basicdemo.R;

public class AlarmActivity_ViewBinding implements Unbinder {
  private AlarmActivity target;

  private View cbAlarmView;

  public AlarmActivity_ViewBinding(AlarmActivity target) {
    // With only the activity given, the window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AlarmActivity_ViewBinding(final AlarmActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cb_alarm, "field 'alarmCb' and method 'onViewClicked'");
    target.alarmCb = Utils.castView(view, R.id.cb_alarm, "field 'alarmCb'", CheckBox.class);
    cbAlarmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'statusTv'", TextView.class);
  }

  @Override
  public void unbind() {
    AlarmActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.alarmCb = null;
    target.statusTv = null;

    // The click listener is removed as well, so the view holds no reference back to the activity.
    cbAlarmView.setOnClickListener(null);
    cbAlarmView = null;
  }
}
