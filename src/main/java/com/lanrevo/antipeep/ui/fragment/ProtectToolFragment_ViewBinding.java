/*
 * Wires ProtectToolFragment to its layout. The constructor assigns the feedAd field and attaches a
 * click listener to each of seven menu views, each forwarding to onViewClicked. The menu views
 * have no fragment fields, so this object keeps a reference to each one for unbind. unbind nulls
 * feedAd, removes every listener and then drops the references; it works once, and a second call
 * throws IllegalStateException.
 */
package com.lanrevo.antipeep.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltenia.basicdemo.R;

public class ProtectToolFragment_ViewBinding implements Unbinder {
  /**
   * Nulled first in unbind; the repeat-call check there depends on it.
   */
  private ProtectToolFragment target;

  private View view7f090439;

  private View view7f09043f;

  private View view7f090425;

  private View view7f09043c;

  private View view7f090404;

  private View view7f09043b;

  private View view7f090401;

  public ProtectToolFragment_ViewBinding(final ProtectToolFragment target, View source) {
    this.target = target;

    View view;
    // feed_ad is the only view stored in the fragment, and findRequiredViewAsType checks that it
    // is a FrameLayout.
    target.feedAd = Utils.findRequiredViewAsType(source, R.id.feed_ad, "field 'feedAd'", FrameLayout.class);
    // The same steps repeat for every menu id: look the view up, keep it in a field here for
    // unbind, then attach a forwarding listener.
    view = Utils.findRequiredView(source, R.id.menu_phone_call, "method 'onViewClicked'");
    view7f090439 = view;
    // Butter Knife's DebouncingOnClickListener shares one enabled flag across all its instances.
    // After a click it ignores clicks on any debounced view until the main thread re-enables them,
    // so a second quick tap, even on another entry, is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_wx_voice, "method 'onViewClicked'");
    view7f09043f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_alarm, "method 'onViewClicked'");
    view7f090425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_shoot_tips, "method 'onViewClicked'");
    view7f09043c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_prevent_listen, "method 'onViewClicked'");
    view7f090404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_red_dot, "method 'onViewClicked'");
    view7f09043b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_flashlight_listen, "method 'onViewClicked'");
    view7f090401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProtectToolFragment target = this.target;
    // target is nulled before any view is touched, so this throw is the only effect of a repeated
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feedAd = null;

    // Each listener holds the fragment through its captured target, so it is removed before the
    // reference is dropped.
    view7f090439.setOnClickListener(null);
    view7f090439 = null;
    view7f09043f.setOnClickListener(null);
    view7f09043f = null;
    view7f090425.setOnClickListener(null);
    view7f090425 = null;
    view7f09043c.setOnClickListener(null);
    view7f09043c = null;
    view7f090404.setOnClickListener(null);
    view7f090404 = null;
    view7f09043b.setOnClickListener(null);
    view7f09043b = null;
    view7f090401.setOnClickListener(null);
    view7f090401 = null;
  }
}
