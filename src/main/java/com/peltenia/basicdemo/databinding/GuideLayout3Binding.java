/*
 * Binds guide_layout_3, keeping only its root, which unlike the other two guide layouts is a
 * RelativeLayout; no child views are looked up.
 */
package com.peltenia.basicdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltenia.basicdemo.R;

/**
 * A view binding object for guide_layout_3 layout
 */
public final class GuideLayout3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private GuideLayout3Binding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideLayout3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideLayout3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching happens below only for a true flag, so the same root
    // is passed to bind in both cases.
    View root = inflater.inflate(R.layout.guide_layout_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideLayout3Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires a RelativeLayout root; a LinearLayout passed to bind throws
    // ClassCastException.
    return new GuideLayout3Binding((RelativeLayout) rootView);
  }
}
