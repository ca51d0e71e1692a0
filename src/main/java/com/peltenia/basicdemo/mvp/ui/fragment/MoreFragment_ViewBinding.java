/*
 * Looks up MoreFragment's widgets in its inflated root view, stores four of them in the fragment's
 * fields, and sends taps on nine views to the fragment's single onViewClicked method, which must
 * tell them apart by view id. The constructor does all the wiring at once, and unbind undoes it
 * and may run only once per instance. Each listener is a DebouncingOnClickListener, so a tap that
 * comes in right after another one is dropped.
 */
package com.peltenia.basicdemo.mvp.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltenia.basicdemo.R;
import com.allen.library.SuperTextView;
import com.selnovel.library.view.CToolBar;

public class MoreFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value here marks the bindings as already
   * cleared.
   */
  private MoreFragment target;

  /**
   * Each of the nine View fields keeps a tappable view only so unbind can detach its listener; six
   * of those views have no matching field in the fragment.
   */
  private View itemClearView;

  private View loginOutView;

  private View cancelAccountView;

  private View shareView;

  private View suggestionView;

  private View aboutView;

  private View serviceView;

  private View updateView;

  private View withdrawPrivacyView;

  public MoreFragment_ViewBinding(final MoreFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the layout lacks this id or the view
    // is not a CToolBar; the quoted text only names the field in that error message.
    target.cToolBar = Utils.findRequiredViewAsType(source, R.id.cToolBar, "field 'cToolBar'", CToolBar.class);
    View view;
    // item_clear, menu_login_out and menu_cancel_account are each looked up once, cast for the
    // fragment field, and then given a click listener; the plain View is also kept for unbind.
    view = Utils.findRequiredView(source, R.id.item_clear, "field 'itemClear' and method 'onViewClicked'");
    target.itemClear = Utils.castView(view, R.id.item_clear, "field 'itemClear'", SuperTextView.class);
    itemClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards the tapped view itself, so onViewClicked learns from its id
        // which of the nine rows fired.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_login_out, "field 'loginOut' and method 'onViewClicked'");
    target.loginOut = Utils.castView(view, R.id.menu_login_out, "field 'loginOut'", SuperTextView.class);
    loginOutView = view;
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
    // From here on the views are bound only for clicks, so the fragment holds no reference to
    // them.
    view = Utils.findRequiredView(source, R.id.item_share, "method 'onViewClicked'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_suggestion, "method 'onViewClicked'");
    suggestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_about, "method 'onViewClicked'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_service, "method 'onViewClicked'");
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_update, "method 'onViewClicked'");
    updateView = view;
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
  }

  @Override
  public void unbind() {
    // Copying the target to a local and nulling the field first makes a second unbind call fail
    // fast with the exception below instead of repeating the work.
    MoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the four views held in fragment fields are cleared here.
    target.cToolBar = null;
    target.itemClear = null;
    target.loginOut = null;
    target.cancelAccount = null;

    // Removing each listener drops the anonymous listener's reference to the fragment, so a view
    // that outlives the fragment no longer calls onViewClicked on it.
    itemClearView.setOnClickListener(null);
    itemClearView = null;
    loginOutView.setOnClickListener(null);
    loginOutView = null;
    cancelAccountView.setOnClickListener(null);
    cancelAccountView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    suggestionView.setOnClickListener(null);
    suggestionView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
    updateView.setOnClickListener(null);
    updateView = null;
    withdrawPrivacyView.setOnClickListener(null);
    withdrawPrivacyView = null;
  }
}
