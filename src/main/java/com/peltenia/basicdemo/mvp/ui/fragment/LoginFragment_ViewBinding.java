/*
 * Binds a LoginFragment to its inflated layout. The constructor stores the login CheckBox in the
 * fragment's field and looks up five clickable views, giving each a debouncing listener that
 * forwards the tapped view to the fragment's single onViewClicked handler, so the handler must
 * tell the taps apart by view id. Each clickable view is also kept in a private field so that
 * unbind can later detach its listener. unbind may run only once after construction.
 */
package com.peltenia.basicdemo.mvp.ui.fragment;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltenia.basicdemo.R;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  private View qqView;

  private View wechatView;

  private View skipView;

  private View loginMainPrivacyView;

  private View loginPrivacyView;

  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted description if rb_login is missing or is not a
    // CheckBox, so the layout must keep that id and widget type.
    target.loginRb = Utils.findRequiredViewAsType(source, R.id.rb_login, "field 'loginRb'", CheckBox.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_qq, "method 'onViewClicked'");
    // The reference is stored because the local variable view is reused for the next id, and
    // unbind needs every view to clear its listener.
    qqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechat, "method 'onViewClicked'");
    wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_skip, "method 'onViewClicked'");
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_main_privacy, "method 'onViewClicked'");
    loginMainPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_privacy, "method 'onViewClicked'");
    loginPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // Nulling target first makes a second unbind throw, instead of running again on fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginRb = null;

    // Removing each listener drops the anonymous class's reference to the fragment, so the view no
    // longer holds it.
    qqView.setOnClickListener(null);
    qqView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
    skipView.setOnClickListener(null);
    skipView = null;
    loginMainPrivacyView.setOnClickListener(null);
    loginMainPrivacyView = null;
    loginPrivacyView.setOnClickListener(null);
    loginPrivacyView = null;
  }
}
