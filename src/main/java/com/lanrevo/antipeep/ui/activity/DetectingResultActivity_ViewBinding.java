/*
 * Connects DetectingResultActivity's RecyclerView and count TextView to their views by id, failing
 * if either is missing or of another type. unbind clears both and rejects a second call.
 */
package com.lanrevo.antipeep.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltenia.basicdemo.R;

public class DetectingResultActivity_ViewBinding implements Unbinder {
  private DetectingResultActivity target;

  @UiThread
  public DetectingResultActivity_ViewBinding(DetectingResultActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetectingResultActivity_ViewBinding(DetectingResultActivity target, View source) {
    this.target = target;

    target.recyclerViewSearchResult = Utils.findRequiredViewAsType(source, R.id.search_recyclerview, "field 'recyclerViewSearchResult'", RecyclerView.class);
    target.deviceNumTv = Utils.findRequiredViewAsType(source, R.id.tv_device_num, "field 'deviceNumTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetectingResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewSearchResult = null;
    target.deviceNumTv = null;
  }
}
