/*
 * Wraps the shooting-tip camera item layout and gives direct access to its one ID'd image view.
 * Both inflate overloads produce the root and pass it to bind, which can also be called on a root
 * inflated elsewhere. The binding then only keeps the root and image references.
 */
package com.peltenia.basicdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltenia.basicdemo.R;

/**
 * A view Binding object can inflate XML layout resources and provide direct access to all the
 * views
 * that have an ID in the corresponding layout.
 */
public final class ItemShootTipCameraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgShootTipCamera;

  private ItemShootTipCameraBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgShootTipCamera) {
    this.rootView = rootView;
    this.imgShootTipCamera = imgShootTipCamera;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShootTipCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShootTipCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. The explicit addView below does the attaching and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_shoot_tip_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShootTipCameraBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    missingId: {
      id = R.id.img_shoot_tip_camera;
      ImageView imgShootTipCamera = rootView.findViewById(id);
      if (imgShootTipCamera == null) {
        break missingId;
      }

      return new ItemShootTipCameraBinding((RelativeLayout) rootView, imgShootTipCamera);
    }
    // Only reached when img_shoot_tip_camera is absent; its resource name is looked up for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
