/*
 * Wraps the start-save layout, exposing a check box, a button, a RelativeLayout and two text views
 * under a RelativeLayout root. inflate creates the root unattached and passes it to bind, which
 * may also receive a root inflated elsewhere. bind finds each ID once in a fixed order, and throws
 * naming the first missing one.
 */
package com.peltenia.basicdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltenia.basicdemo.R;

/**
 * A view Binding object can inflate XML layout resources and provide direct access to all the
 * views
 * that have an ID in the corresponding layout.
 */
public final class LayoutStartSaveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbListenMode;

  @NonNull
  public final Button menuStopProtect;

  @NonNull
  public final RelativeLayout rlTransform;

  @NonNull
  public final TextView tvProtectMode;

  @NonNull
  public final TextView tvProtectTime;

  /**
   * Private so the only way to get an instance is through bind, after every view has been found.
   */
  private LayoutStartSaveBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbListenMode,
      @NonNull Button menuStopProtect, @NonNull RelativeLayout rlTransform,
      @NonNull TextView tvProtectMode, @NonNull TextView tvProtectTime) {
    this.rootView = rootView;
    this.cbListenMode = cbListenMode;
    this.menuStopProtect = menuStopProtect;
    this.rlTransform = rlTransform;
    this.tvProtectMode = tvProtectMode;
    this.tvProtectTime = tvProtectTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStartSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStartSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so parent only supplies layout params; a true attachToParent then
    // adds it and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_start_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStartSaveBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    // id is reassigned before each of the five lookups, so a break reports the exact view not
    // found.
    missingId: {
      id = R.id.cb_listen_mode;
      // The generic findViewById casts to CheckBox on assignment; a view with this ID of another
      // type throws ClassCastException instead of breaking out.
      CheckBox cbListenMode = rootView.findViewById(id);
      if (cbListenMode == null) {
        break missingId;
      }

      id = R.id.menu_stop_protect;
      Button menuStopProtect = rootView.findViewById(id);
      if (menuStopProtect == null) {
        break missingId;
      }

      id = R.id.rl_transform;
      RelativeLayout rlTransform = rootView.findViewById(id);
      if (rlTransform == null) {
        break missingId;
      }

      id = R.id.tv_protect_mode;
      TextView tvProtectMode = rootView.findViewById(id);
      if (tvProtectMode == null) {
        break missingId;
      }

      id = R.id.tv_protect_time;
      TextView tvProtectTime = rootView.findViewById(id);
      if (tvProtectTime == null) {
        break missingId;
      }

      // The root cast happens only after all five children are found, and it throws
      // ClassCastException if the root is not a RelativeLayout.
      return new LayoutStartSaveBinding((RelativeLayout) rootView, cbListenMode, menuStopProtect,
          rlTransform, tvProtectMode, tvProtectTime);
    }
    // Example: when only tv_protect_time is absent, id is R.id.tv_protect_time, and the message
    // ends with its package:id/tv_protect_time name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
