/*
 * Connects a MineFragment to its layout. The constructor writes seven views into the fragment's
 * fields and gives twelve views a debouncing click listener, each forwarding to onViewClicked. Two
 * of those views, the logout and cancel-account items, are both fields and click targets. Every
 * clickable view is also kept in a private field so that unbind can detach its listener. unbind
 * nulls the seven fragment fields and clears all twelve listeners, and a second call throws.
 */
package com.peltenia.basicdemo.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltenia.basicdemo.R;
import com.allen.library.SuperTextView;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  private View loginOutView;

  private View cancelAccountView;

  private View suggestionView;

  private View contactServiceView;

  private View aboutMeView;

  private View settingView;

  private View shareView;

  private View openVipView;

  private View userLayoutView;

  private View withdrawPrivacyView;

  private View agreementView;

  private View privacyView;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Each lookup fails with its quoted description if the id is missing or has the wrong widget
    // type, so the ids and types here must match the layout the fragment inflates.
    target.avatarImg = Utils.findRequiredViewAsType(source, R.id.avatarView, "field 'avatarImg'", ImageView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTextView'", TextView.class);
    target.openVipTv = Utils.findRequiredViewAsType(source, R.id.tv_open_vip, "field 'openVipTv'", TextView.class);
    target.vipTv = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'vipTv'", TextView.class);
    target.loginStatusTv = Utils.findRequiredViewAsType(source, R.id.tv_login_status, "field 'loginStatusTv'", TextView.class);
    View view;
    // The view is found once and then cast to SuperTextView for the fragment field, while the raw
    // View is kept for unbinding and click wiring.
    view = Utils.findRequiredView(source, R.id.menu_login_out, "field 'loginOut' and method 'onViewClicked'");
    target.loginOut = Utils.castView(view, R.id.menu_login_out, "field 'loginOut'", SuperTextView.class);
    loginOutView = view;
    // The debouncing listener filters rapid repeat clicks before forwarding, and the fragment's
    // isFastClick check adds a second filter on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_cancel_account, "field 'cancelAccount' and method 'onViewClicked'");
    target.cancelAccount = Utils.castView(view, R.id.menu_cancel_account, "field 'cancelAccount'", SuperTextView.class);
    cancelAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are bound only for clicks get no fragment field; the private reference is their
    // only holder here.
    view = Utils.findRequiredView(source, R.id.item_suggestion, "method 'onViewClicked'");
    suggestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_contact_service, "method 'onViewClicked'");
    contactServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_about_me, "method 'onViewClicked'");
    aboutMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_setting, "method 'onViewClicked'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_share, "method 'onViewClicked'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_open_vip, "method 'onViewClicked'");
    openVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The header tap is always forwarded, even for a logged-in user; onViewClicked decides whether
    // to act on it.
    view = Utils.findRequiredView(source, R.id.userLayout, "method 'onViewClicked'");
    userLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_withdraw_privacy, "method 'onViewClicked'");
    withdrawPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_agreement, "method 'onViewClicked'");
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_privacy, "method 'onViewClicked'");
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
    MineFragment target = this.target;
    // Clearing target before anything else makes a repeat call fail at once rather than
    // dereference fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the fragment's view fields are null, so fragment code that runs
    // after unbind must not touch them.
    target.avatarImg = null;
    target.nameTextView = null;
    target.openVipTv = null;
    target.vipTv = null;
    target.loginStatusTv = null;
    target.loginOut = null;
    target.cancelAccount = null;

    // Each listener holds the fragment through its anonymous class, so removing the listener frees
    // that reference.
    loginOutView.setOnClickListener(null);
    loginOutView = null;
    cancelAccountView.setOnClickListener(null);
    cancelAccountView = null;
    suggestionView.setOnClickListener(null);
    suggestionView = null;
    contactServiceView.setOnClickListener(null);
    contactServiceView = null;
    aboutMeView.setOnClickListener(null);
    aboutMeView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    openVipView.setOnClickListener(null);
    openVipView = null;
    userLayoutView.setOnClickListener(null);
    userLayoutView = null;
    withdrawPrivacyView.setOnClickListener(null);
    withdrawPrivacyView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
  }
}
