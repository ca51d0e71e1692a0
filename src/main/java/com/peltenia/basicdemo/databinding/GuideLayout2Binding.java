/*
 * Binds guide_layout_2 without looking up any children; the instance only keeps the LinearLayout
 * root that inflate produced or the caller passed to bind.
 */
package com.peltenia.basicdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltenia.basicdemo.R;

/**
 * A view binding object for guide_layout_2 layout
 */
public final class GuideLayout2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private GuideLayout2Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.guide_layout_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideLayout2Binding bind(@NonNull View rootView) {
    // Explicit check because no findViewById call comes before the cast to fail on a null view;
    // the message is the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new GuideLayout2Binding((LinearLayout) rootView);
  }
}
