package com.peltenia.basicdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
public final class ItemMonitorLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMonitorTime;

  private ItemMonitorLogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMonitorTime) {
    this.rootView = rootView;
    this.tvMonitorTime = tvMonitorTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMonitorLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMonitorLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done separately below.
    View root = inflater.inflate(R.layout.item_monitor_log, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout with a TextView at tv_monitor_time. Otherwise the cast throws,
   * or the missing-view branch does.
   */
  @NonNull
  public static ItemMonitorLogBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    missingId: {
      id = R.id.tv_monitor_time;
      TextView tvMonitorTime = rootView.findViewById(id);
      if (tvMonitorTime == null) {
        break missingId;
      }

      return new ItemMonitorLogBinding((LinearLayout) rootView, tvMonitorTime);
    }
    // id is the ID that was not found, resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
