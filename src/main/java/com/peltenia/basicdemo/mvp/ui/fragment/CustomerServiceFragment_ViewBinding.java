/*
 * Looks up the toolbar, the work-time text and the chat button, stores them in
 * CustomerServiceFragment's fields, and makes chat-button clicks call onViewClicked; unbind undoes
 * both.
 */
package com.peltenia.basicdemo.mvp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.peltenia.basicdemo.R;
import com.selnovel.library.view.CToolBar;

/**
 * Binds CustomerServiceFragment's fields and sends chat-button clicks to onViewClicked.
 */
public class CustomerServiceFragment_ViewBinding implements Unbinder {
  private CustomerServiceFragment target;

  /**
   * Kept so that unbind can still remove the click listener after the fragment's field has been
   * cleared.
   */
  private View btnChatView;

  public CustomerServiceFragment_ViewBinding(final CustomerServiceFragment target, View source) {
    this.target = target;

    target.cToolBar = Utils.findRequiredViewAsType(source, R.id.cToolBar, "field 'cToolBar'", CToolBar.class);
    target.tvWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_work_time, "field 'tvWorkTime'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_chat, "field 'btnChat' and method 'onViewClicked'");
    target.btnChat = Utils.castView(view, R.id.btn_chat, "field 'btnChat'", SuperButton.class);
    btnChatView = view;
    // The debouncing listener ignores clicks until its re-enable, posted to the main thread, has
    // run, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CustomerServiceFragment target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cToolBar = null;
    target.tvWorkTime = null;
    target.btnChat = null;

    // The listener is removed before the reference is dropped, so the button no longer calls into
    // the fragment.
    btnChatView.setOnClickListener(null);
    btnChatView = null;
  }
}
