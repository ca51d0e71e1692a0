/*
 * Connects NormalFlashLightActivity's three view fields to their layout ids and sends clicks on
 * both check boxes to onViewClicked; unbind undoes this once.
 */
package com.lanrevo.antipeep.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltenia.basicdemo.R;

public class NormalFlashLightActivity_ViewBinding implements Unbinder {
  private NormalFlashLightActivity target;

  private View switchRbView;

  private View sosRbView;

  public NormalFlashLightActivity_ViewBinding(NormalFlashLightActivity target) {
    // The window's decor view is the search root, so any id in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public NormalFlashLightActivity_ViewBinding(final NormalFlashLightActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the text names the field and method for that
    // error.
    view = Utils.findRequiredView(source, R.id.rb_switch, "field 'switchRb' and method 'onViewClicked'");
    target.switchRb = Utils.castView(view, R.id.rb_switch, "field 'switchRb'", CheckBox.class);
    switchRbView = view;
    // DebouncingOnClickListener drops clicks, on either button, that arrive before the main thread
    // next runs its queue after an accepted click.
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
    NormalFlashLightActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields again.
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
