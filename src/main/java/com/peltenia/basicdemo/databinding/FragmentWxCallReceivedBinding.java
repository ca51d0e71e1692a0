/*
 * Wraps the fragment_wx_call_received layout, a LinearLayout root with an ImageView and a
 * TextView. bind resolves both by id, stop image first, and either returns a binding over them or
 * throws with the resource name of the id that came back null.
 */
package com.peltenia.basicdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltenia.basicdemo.R;

/**
 * A view binding object for fragment_wx_call_received layout
 */
public final class FragmentWxCallReceivedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView callRecStop;

  /**
   * Only the view is held; nothing here sets or updates its text.
   */
  @NonNull
  public final TextView callRecTimer;

  private FragmentWxCallReceivedBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView callRecStop, @NonNull TextView callRecTimer) {
    this.rootView = rootView;
    this.callRecStop = callRecStop;
    this.callRecTimer = callRecTimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWxCallReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWxCallReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; if attachToParent is true the root is added to parent below,
    // which must then be non-null.
    View root = inflater.inflate(R.layout.fragment_wx_call_received, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWxCallReceivedBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and keeps id at the failed lookup, e.g.
    // R.id.call_rec_timer when only the timer view is absent.
    missingId: {
      id = R.id.call_rec_stop;
      ImageView callRecStop = rootView.findViewById(id);
      if (callRecStop == null) {
        break missingId;
      }

      id = R.id.call_rec_timer;
      TextView callRecTimer = rootView.findViewById(id);
      if (callRecTimer == null) {
        break missingId;
      }

      return new FragmentWxCallReceivedBinding((LinearLayout) rootView, callRecStop, callRecTimer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
