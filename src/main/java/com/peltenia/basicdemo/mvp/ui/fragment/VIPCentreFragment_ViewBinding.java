/*
 * Looks up VIPCentreFragment's widgets in its root view, writes seven of them into the fragment's
 * fields, and routes taps on the pay button, the open-VIP row and the agreement link to
 * onViewClicked. The constructor does all of this at once; unbind clears it and throws if it is
 * called a second time.
 */
package com.peltenia.basicdemo.mvp.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltenia.basicdemo.R;
import com.selnovel.library.view.CToolBar;

public class VIPCentreFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind checks for that null.
   */
  private VIPCentreFragment target;

  /**
   * These three View fields are kept only so unbind can remove the click listeners; openVipView
   * and privacyView have no matching fragment field.
   */
  private View btnPayView;

  private View openVipView;

  private View privacyView;

  public VIPCentreFragment_ViewBinding(final VIPCentreFragment target, View source) {
    this.target = target;

    target.cToolBar = Utils.findRequiredViewAsType(source, R.id.cToolBar, "field 'cToolBar'", CToolBar.class);
    View view;
    // btn_pay is the only view here that is both stored in a field and clickable, so a single
    // lookup is cast for the field and also given the listener.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", TextView.class);
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // If an id is absent from the layout or a view has another type, these lookups throw
    // IllegalStateException naming the field, so the layout must provide all five views.
    target.wxCheckBox = Utils.findRequiredViewAsType(source, R.id.cb_weixin, "field 'wxCheckBox'", RadioButton.class);
    target.checkBoxVip = Utils.findRequiredViewAsType(source, R.id.rb_check_vip, "field 'checkBoxVip'", CheckBox.class);
    target.vipTv = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'vipTv'", TextView.class);
    target.openVipTv = Utils.findRequiredViewAsType(source, R.id.tv_open_vip, "field 'openVipTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_vip_pay, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_open_vip, "method 'onViewClicked'");
    openVipView = view;
    // The debounced listeners drop a tap that comes right after another, on top of the fast-click
    // check in createOrderInfo.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vip_privacy, "method 'onViewClicked'");
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VIPCentreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cToolBar = null;
    target.btnPay = null;
    target.wxCheckBox = null;
    target.checkBoxVip = null;
    target.vipTv = null;
    target.openVipTv = null;
    target.recyclerView = null;

    // Detaching the listeners stops these views from calling back into the fragment after
    // unbinding.
    btnPayView.setOnClickListener(null);
    btnPayView = null;
    openVipView.setOnClickListener(null);
    openVipView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
  }
}
