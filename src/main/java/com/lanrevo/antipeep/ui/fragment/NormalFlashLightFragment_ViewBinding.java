/*
 * Binds NormalFlashLightFragment's two check boxes and battery text from the layout and routes
 * clicks on both check boxes to its onViewClicked. The constructor fills the fields and keeps the
 * clickable views, so unbind can later remove their listeners and clear every field.
 */
package com.lanrevo.antipeep.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltenia.basicdemo.R;

public class NormalFlashLightFragment_ViewBinding implements Unbinder {
  private NormalFlashLightFragment target;

  private View switchRbView;
  private View sosRbView;

  public NormalFlashLightFragment_ViewBinding(final NormalFlashLightFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rb_switch, "field 'switchRb' and method 'onViewClicked'");
    target.switchRb = Utils.castView(view, R.id.rb_switch, "field 'switchRb'", CheckBox.class);
    switchRbView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a burst of taps reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_sos, "field 'sosRb' and method 'onViewClicked'");
    target.sosRb = Utils.castView(view, R.id.img_sos, "field 'sosRb'", CheckBox.class);
    sosRbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.remainBatteryTv = Utils.findRequiredViewAsType(source, R.id.remain_battery_tv, "field 'remainBatteryTv'", TextView.class);
  }

  @Override
  public void unbind() {
    NormalFlashLightFragment target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchRb = null;
    target.sosRb = null;
    target.remainBatteryTv = null;

    switchRbView.setOnClickListener(null);
    switchRbView = null;
    sosRbView.setOnClickListener(null);
    sosRbView = null;
  }
}
