package com.lanrevo.antipeep.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltenia.basicdemo.R;

/**
 * Binds the tip-image grid into ShootTipsCameraFragment.
 */
public class ShootTipsCameraFragment_ViewBinding implements Unbinder {
  private ShootTipsCameraFragment target;

  public ShootTipsCameraFragment_ViewBinding(ShootTipsCameraFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShootTipsCameraFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
