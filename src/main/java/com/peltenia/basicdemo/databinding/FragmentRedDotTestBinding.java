/*
 * Wraps the fragment_red_dot_test layout: a LinearLayout root holding a toolbar, a check box, an
 * image, a frame and a text view, each exposed as a final field. Both inflate overloads build the
 * view tree and pass its root to bind. bind finds every child by id in a fixed order and then
 * either calls the private constructor or throws, so an instance only exists once all five
 * children were found.
 */
package com.peltenia.basicdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltenia.basicdemo.R;
import com.selnovel.library.view.CToolBar;

/**
 * A view binding object for fragment_red_dot_test layout
 */
public final class FragmentRedDotTestBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, typed as the layout's root class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CToolBar cToolBar;

  @NonNull
  public final CheckBox cbRedDot;

  @NonNull
  public final ImageView imgRedDotHeader;

  @NonNull
  public final FrameLayout redDotFl;

  @NonNull
  public final TextView tvRedDotTip;

  private FragmentRedDotTestBinding(@NonNull LinearLayout rootView, @NonNull CToolBar cToolBar,
      @NonNull CheckBox cbRedDot, @NonNull ImageView imgRedDotHeader,
      @NonNull FrameLayout redDotFl, @NonNull TextView tvRedDotTip) {
    this.rootView = rootView;
    this.cToolBar = cToolBar;
    this.cbRedDot = cbRedDot;
    this.imgRedDotHeader = imgRedDotHeader;
    this.redDotFl = redDotFl;
    this.tvRedDotTip = tvRedDotTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRedDotTestBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout params are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRedDotTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand rather than passed to the inflater, so inflate always
    // returns the layout root itself for bind; a true flag with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_red_dot_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRedDotTestBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the id that failed, e.g. an absent
    // cb_red_dot leaves id equal to R.id.cb_red_dot for the message below.
    missingId: {
      id = R.id.cToolBar;
      CToolBar cToolBar = rootView.findViewById(id);
      if (cToolBar == null) {
        break missingId;
      }

      id = R.id.cb_red_dot;
      CheckBox cbRedDot = rootView.findViewById(id);
      if (cbRedDot == null) {
        break missingId;
      }

      id = R.id.img_red_dot_header;
      ImageView imgRedDotHeader = rootView.findViewById(id);
      if (imgRedDotHeader == null) {
        break missingId;
      }

      id = R.id.red_dot_fl;
      FrameLayout redDotFl = rootView.findViewById(id);
      if (redDotFl == null) {
        break missingId;
      }

      id = R.id.tv_red_dot_tip;
      TextView tvRedDotTip = rootView.findViewById(id);
      if (tvRedDotTip == null) {
        break missingId;
      }

      return new FragmentRedDotTestBinding((LinearLayout) rootView, cToolBar, cbRedDot,
          imgRedDotHeader, redDotFl, tvRedDotTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
