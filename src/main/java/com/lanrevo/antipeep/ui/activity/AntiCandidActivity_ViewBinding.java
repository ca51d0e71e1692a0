/*
 * Binds AntiCandidActivity's toolbar and detect button from a layout root, and routes button
 * clicks to onViewClicked through a debouncing listener; unbind clears them.
 */
package com.lanrevo.antipeep.ui.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltenia.basicdemo.R;
import com.selnovel.library.view.CToolBar;

public class AntiCandidActivity_ViewBinding implements Unbinder {
  private AntiCandidActivity target;

  private View detectBtnView;

  public AntiCandidActivity_ViewBinding(AntiCandidActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AntiCandidActivity_ViewBinding(final AntiCandidActivity target, View source) {
    this.target = target;

    View view;
    // The toolbar is only looked up and cast; no listener is attached here.
    target.cToolBar = Utils.findRequiredViewAsType(source, R.id.cToolBar, "field 'cToolBar'", CToolBar.class);
    view = Utils.findRequiredView(source, R.id.btn_detect, "field 'detectBtn' and method 'onViewClicked'");
    target.detectBtn = Utils.castView(view, R.id.btn_detect, "field 'detectBtn'", Button.class);
    detectBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AntiCandidActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cToolBar = null;
    target.detectBtn = null;

    // Only the button had a listener, so only it is detached.
    detectBtnView.setOnClickListener(null);
    detectBtnView = null;
  }
}
