/*
 * Wires PreventListenFragment to its inflated layout. The constructor looks up each id in source,
 * stores six views in the fragment's fields and routes taps on btn_detect, menu_hand, menu_auto
 * and menu_log to onViewClicked. The clicked views are also kept in this object's own fields,
 * because unbind needs them to detach the listeners after it has nulled the fragment's fields.
 * unbind works once; a second call throws.
 */
package com.lanrevo.antipeep.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltenia.basicdemo.R;
import com.selnovel.library.view.CToolBar;

public class PreventListenFragment_ViewBinding implements Unbinder {
  /**
   * Nulled at the start of unbind, so null here marks bindings that are already cleared.
   */
  private PreventListenFragment target;

  private View view7f09007b;

  private View view7f09042b;

  private View view7f090427;

  private View view7f090437;

  public PreventListenFragment_ViewBinding(final PreventListenFragment target, View source) {
    this.target = target;

    View view;
    target.cToolBar = Utils.findRequiredViewAsType(source, R.id.cToolBar, "field 'cToolBar'", CToolBar.class);
    // btn_detect is both a field and a click target. It is found once as a plain View, cast to
    // Button for the field, and that same reference gets the listener. The description strings
    // name the field and method in the error raised when an id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.btn_detect, "field 'protectBtn' and method 'onViewClicked'");
    target.protectBtn = Utils.castView(view, R.id.btn_detect, "field 'protectBtn'", Button.class);
    view7f09007b = view;
    // The anonymous listener captures target, so the view keeps the fragment reachable until
    // unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.detectRl = Utils.findRequiredViewAsType(source, R.id.rl_detect, "field 'detectRl'", RelativeLayout.class);
    target.preventImg = Utils.findRequiredViewAsType(source, R.id.img_prevent, "field 'preventImg'", ImageView.class);
    target.antiPeepLl = Utils.findRequiredViewAsType(source, R.id.ll_bottom_anti_peep, "field 'antiPeepLl'", LinearLayout.class);
    target.monitorNumTv = Utils.findRequiredViewAsType(source, R.id.tv_monitor_num, "field 'monitorNumTv'", TextView.class);
    // These three menu ids have no fragment field, so the view reference kept here is unbind's
    // only handle on them.
    view = Utils.findRequiredView(source, R.id.menu_hand, "method 'onViewClicked'");
    view7f09042b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_auto, "method 'onViewClicked'");
    view7f090427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_log, "method 'onViewClicked'");
    view7f090437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PreventListenFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cToolBar = null;
    target.protectBtn = null;
    target.detectRl = null;
    target.preventImg = null;
    target.antiPeepLl = null;
    target.monitorNumTv = null;

    // Listeners are removed after the fragment fields are nulled, using the references this object
    // holds.
    view7f09007b.setOnClickListener(null);
    view7f09007b = null;
    view7f09042b.setOnClickListener(null);
    view7f09042b = null;
    view7f090427.setOnClickListener(null);
    view7f090427 = null;
    view7f090437.setOnClickListener(null);
    view7f090437 = null;
  }
}
