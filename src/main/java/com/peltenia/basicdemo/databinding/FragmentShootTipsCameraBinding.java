/*
 * Wraps the fragment_shoot_tips_camera layout, whose LinearLayout root holds a toolbar and a
 * RecyclerView. inflate builds the tree and bind looks up both children by id, throwing if either
 * is absent, so the two public fields are non-null on any instance.
 */
package com.peltenia.basicdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.peltenia.basicdemo.R;
import com.selnovel.library.view.CToolBar;

/**
 * A view binding object for fragment_shoot_tips_camera layout
 */
public final class FragmentShootTipsCameraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CToolBar cToolBar;

  /**
   * Only the view is bound here; adapter and layout manager are left for the caller to set.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private FragmentShootTipsCameraBinding(@NonNull LinearLayout rootView,
      @NonNull CToolBar cToolBar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.cToolBar = cToolBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShootTipsCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShootTipsCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater itself; a non-null parent only lends layout params, and
    // attaching needs both a parent and a true flag.
    View root = inflater.inflate(R.layout.fragment_shoot_tips_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShootTipsCameraBinding bind(@NonNull View rootView) {
    int id;
    // cToolBar is checked first, so when both views are absent the error names cToolBar.
    missingId: {
      id = R.id.cToolBar;
      CToolBar cToolBar = rootView.findViewById(id);
      if (cToolBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentShootTipsCameraBinding((LinearLayout) rootView, cToolBar, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
