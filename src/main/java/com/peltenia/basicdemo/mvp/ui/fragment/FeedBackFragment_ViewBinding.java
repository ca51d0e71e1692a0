/*
 * Finds the two input fields and the submit button for FeedBackFragment and routes submit clicks
 * to its onViewClicked; unbind clears the fields and detaches the click.
 */
package com.peltenia.basicdemo.mvp.ui.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.peltenia.basicdemo.R;

/**
 * Binds FeedBackFragment's fields and sends submit clicks to onViewClicked.
 */
public class FeedBackFragment_ViewBinding implements Unbinder {
  private FeedBackFragment target;

  private View btnOkView;

  public FeedBackFragment_ViewBinding(final FeedBackFragment target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws, and the quoted field name appears in the
    // message.
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", SuperButton.class);
    // The button is held here so unbind can take its listener off after target.btnOk is set to
    // null.
    btnOkView = view;
    // Repeat taps are dropped until the debouncing listener's re-enable runs on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FeedBackFragment target = this.target;
    // target is set to null on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtContent = null;
    target.edtPhone = null;
    target.btnOk = null;

    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
