/*
 * Looks up six views in the source layout and stores them in AboutFragment's fields; unbind clears
 * the same fields so the fragment stops holding the views.
 */
package com.peltenia.basicdemo.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltenia.basicdemo.R;

/**
 * Binds AboutFragment's fields. The page sets its own listeners, so there are no clicks here.
 */
public class AboutFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind.
   */
  private AboutFragment target;

  public AboutFragment_ViewBinding(AboutFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view is not of the given type; the quoted
    // field name appears in the message.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    target.recordNumTv = Utils.findRequiredViewAsType(source, R.id.tv_record_num, "field 'recordNumTv'", TextView.class);
    target.doubleListTv = Utils.findRequiredViewAsType(source, R.id.tv_double_list, "field 'doubleListTv'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.tvName = null;
    target.tvVersion = null;
    target.tvAgreement = null;
    target.recordNumTv = null;
    target.doubleListTv = null;
  }
}
