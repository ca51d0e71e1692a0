/*
 * Binds ShootTipsFragment's five content text views by id and forwards clicks on rl_tip5 through a
 * DebouncingOnClickListener to onViewClicked. unbind clears those fields and the listener; it
 * throws IllegalStateException if called a second time.
 */
package com.lanrevo.antipeep.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltenia.basicdemo.R;

public class ShootTipsFragment_ViewBinding implements Unbinder {
  private ShootTipsFragment target;

  /**
   * rl_tip5 has no field on the fragment, so the view is held here for unbind to detach its
   * listener.
   */
  private View tip5View;

  public ShootTipsFragment_ViewBinding(final ShootTipsFragment target, View source) {
    this.target = target;

    target.contentTv1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'contentTv1'", TextView.class);
    target.contentTv2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'contentTv2'", TextView.class);
    target.contentTv3 = Utils.findRequiredViewAsType(source, R.id.tv_content3, "field 'contentTv3'", TextView.class);
    target.contentTv4 = Utils.findRequiredViewAsType(source, R.id.tv_content4, "field 'contentTv4'", TextView.class);
    target.contentTv6 = Utils.findRequiredViewAsType(source, R.id.tv_content6, "field 'contentTv6'", TextView.class);
    // If rl_tip5 is missing from the layout, findRequiredView fails here instead of quietly
    // leaving the tip without a click handler.
    View view = Utils.findRequiredView(source, R.id.rl_tip5, "method 'onViewClicked'");
    tip5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShootTipsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTv1 = null;
    target.contentTv2 = null;
    target.contentTv3 = null;
    target.contentTv4 = null;
    target.contentTv6 = null;

    tip5View.setOnClickListener(null);
    tip5View = null;
  }
}
