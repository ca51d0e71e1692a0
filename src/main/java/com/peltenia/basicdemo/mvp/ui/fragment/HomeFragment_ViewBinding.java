/*
 * Binds HomeFragment to its views. The constructor looks up feedAd and the four menu views in the
 * given root and sets click listeners that forward to target.onViewClicked; unbind undoes this.
 * Each menu view is kept in a field so that unbind can remove its listener later. Binding and
 * unbinding must pair one to one, because a second unbind throws.
 */
package com.peltenia.basicdemo.mvp.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltenia.basicdemo.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as cleared.
   */
  private HomeFragment target;

  private View menuAntiCandidView;

  private View llPreventListenView;

  private View menuProtectToolView;

  private View menuRedDotView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not a
    // FrameLayout; the string names the field in that error.
    target.feedAd = Utils.findRequiredViewAsType(source, R.id.feed_ad, "field 'feedAd'", FrameLayout.class);
    View view;
    // All four views share one handler, which tells them apart by view id, so each listener just
    // passes the clicked view through.
    view = Utils.findRequiredView(source, R.id.menu_anti_candid, "method 'onViewClicked'");
    menuAntiCandidView = view;
    // DebouncingOnClickListener suppresses clicks that arrive in quick succession and passes a
    // single one on to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_prevent_listen, "method 'onViewClicked'");
    llPreventListenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_protect_tool, "method 'onViewClicked'");
    menuProtectToolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_red_dot, "method 'onViewClicked'");
    menuRedDotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind fails fast instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feedAd = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // fragment through the anonymous listeners.
    menuAntiCandidView.setOnClickListener(null);
    menuAntiCandidView = null;
    llPreventListenView.setOnClickListener(null);
    llPreventListenView = null;
    menuProtectToolView.setOnClickListener(null);
    menuProtectToolView = null;
    menuRedDotView.setOnClickListener(null);
    menuRedDotView = null;
  }
}
