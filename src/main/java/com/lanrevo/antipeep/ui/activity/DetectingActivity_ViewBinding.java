/*
 * Connects DetectingActivity's view fields to the laid-out views. The constructor looks up each id
 * under the given root and assigns it to the matching field, and unbind clears those fields again.
 * The one-argument constructor uses the window's decor view as root, so it must run after the
 * content view is set.
 */
package com.lanrevo.antipeep.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltenia.basicdemo.R;
import com.selnovel.library.view.CToolBar;

public class DetectingActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null so a second call can be detected.
   */
  private DetectingActivity target;

  @UiThread
  public DetectingActivity_ViewBinding(DetectingActivity target) {
    // Delegates to the two-argument constructor with the decor view, which contains every view in
    // the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetectingActivity_ViewBinding(DetectingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.cToolBar = Utils.findRequiredViewAsType(source, R.id.cToolBar, "field 'cToolBar'", CToolBar.class);
    target.detectingAnimation = Utils.findRequiredViewAsType(source, R.id.detecting_animation, "field 'detectingAnimation'", ImageView.class);
    target.dcImg1 = Utils.findRequiredViewAsType(source, R.id.img_dc1, "field 'dcImg1'", ImageView.class);
    target.dcImg2 = Utils.findRequiredViewAsType(source, R.id.img_dc2, "field 'dcImg2'", ImageView.class);
    target.dcImg3 = Utils.findRequiredViewAsType(source, R.id.img_dc3, "field 'dcImg3'", ImageView.class);
    target.dcImg4 = Utils.findRequiredViewAsType(source, R.id.img_dc4, "field 'dcImg4'", ImageView.class);
    target.dcImg5 = Utils.findRequiredViewAsType(source, R.id.img_dc5, "field 'dcImg5'", ImageView.class);
    target.progress1 = Utils.findRequiredViewAsType(source, R.id.progress1, "field 'progress1'", ProgressBar.class);
    target.progress2 = Utils.findRequiredViewAsType(source, R.id.progress2, "field 'progress2'", ProgressBar.class);
    target.progress3 = Utils.findRequiredViewAsType(source, R.id.progress3, "field 'progress3'", ProgressBar.class);
    target.progress4 = Utils.findRequiredViewAsType(source, R.id.progress4, "field 'progress4'", ProgressBar.class);
    target.progress5 = Utils.findRequiredViewAsType(source, R.id.progress5, "field 'progress5'", ProgressBar.class);
    target.dcTv1 = Utils.findRequiredViewAsType(source, R.id.tv_dc1, "field 'dcTv1'", TextView.class);
    target.dcTv2 = Utils.findRequiredViewAsType(source, R.id.tv_dc2, "field 'dcTv2'", TextView.class);
    target.dcTv3 = Utils.findRequiredViewAsType(source, R.id.tv_dc3, "field 'dcTv3'", TextView.class);
    target.dcTv4 = Utils.findRequiredViewAsType(source, R.id.tv_dc4, "field 'dcTv4'", TextView.class);
    target.dcTv5 = Utils.findRequiredViewAsType(source, R.id.tv_dc5, "field 'dcTv5'", TextView.class);
    target.detectingLl = Utils.findRequiredViewAsType(source, R.id.ll_detecting, "field 'detectingLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetectingActivity target = this.target;
    // A second unbind fails here instead of working on an already released target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the views be collected even if the activity object is
    // still referenced.
    target.cToolBar = null;
    target.detectingAnimation = null;
    target.dcImg1 = null;
    target.dcImg2 = null;
    target.dcImg3 = null;
    target.dcImg4 = null;
    target.dcImg5 = null;
    target.progress1 = null;
    target.progress2 = null;
    target.progress3 = null;
    target.progress4 = null;
    target.progress5 = null;
    target.dcTv1 = null;
    target.dcTv2 = null;
    target.dcTv3 = null;
    target.dcTv4 = null;
    target.dcTv5 = null;
    target.detectingLl = null;
  }
}
