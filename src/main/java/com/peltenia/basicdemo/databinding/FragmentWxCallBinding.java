/*
 * Wraps the fragment_wx_call layout: a LinearLayout root with two ImageViews, callingReceivedBtn
 * and callingStopBtn. inflate produces the tree and bind checks both ids in turn, returning a
 * binding only when both are present.
 */
package com.peltenia.basicdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltenia.basicdemo.R;

/**
 * A view binding object for fragment_wx_call layout
 */
public final class FragmentWxCallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView callingReceivedBtn;

  @NonNull
  public final ImageView callingStopBtn;

  /**
   * Reached only from bind after both lookups succeed.
   */
  private FragmentWxCallBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView callingReceivedBtn, @NonNull ImageView callingStopBtn) {
    this.rootView = rootView;
    this.callingReceivedBtn = callingReceivedBtn;
    this.callingStopBtn = callingStopBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWxCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWxCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, reaches bind; the flag then decides
    // on addView, which throws if parent is null.
    View root = inflater.inflate(R.layout.fragment_wx_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWxCallBinding bind(@NonNull View rootView) {
    int id;
    // calling_received_btn is looked up first, so if both images are absent the exception names it
    // rather than calling_stop_btn.
    missingId: {
      id = R.id.calling_received_btn;
      ImageView callingReceivedBtn = rootView.findViewById(id);
      if (callingReceivedBtn == null) {
        break missingId;
      }

      id = R.id.calling_stop_btn;
      ImageView callingStopBtn = rootView.findViewById(id);
      if (callingStopBtn == null) {
        break missingId;
      }

      return new FragmentWxCallBinding((LinearLayout) rootView, callingReceivedBtn, callingStopBtn);
    }
    // getResourceName gives the full name, such as com.peltenia.basicdemo:id/calling_stop_btn, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the failure type for any absent view, raised before any binding
    // object is built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
