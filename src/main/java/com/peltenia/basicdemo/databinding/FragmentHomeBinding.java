/*
 * Binds the fragment_home layout, whose root is a NestedScrollView, to five typed fields: one
 * FrameLayout and four LinearLayout children. inflate creates the tree and hands its root to bind.
 * bind finds each child by ID in the order the fields are declared. It either returns a fully
 * populated instance or throws NullPointerException naming the first missing child, so no instance
 * holds a null view.
 */
package com.peltenia.basicdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.peltenia.basicdemo.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout feedAd;

  @NonNull
  public final LinearLayout llPreventListen;

  @NonNull
  public final LinearLayout menuAntiCandid;

  @NonNull
  public final LinearLayout menuProtectTool;

  @NonNull
  public final LinearLayout menuRedDot;

  private FragmentHomeBinding(@NonNull NestedScrollView rootView, @NonNull FrameLayout feedAd,
      @NonNull LinearLayout llPreventListen, @NonNull LinearLayout menuAntiCandid,
      @NonNull LinearLayout menuProtectTool, @NonNull LinearLayout menuRedDot) {
    this.rootView = rootView;
    this.feedAd = feedAd;
    this.llPreventListen = llPreventListen;
    this.menuAntiCandid = menuAntiCandid;
    this.menuProtectTool = menuProtectTool;
    this.menuRedDot = menuRedDot;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without parent-derived LayoutParams. The
    // caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so the result is always the layout's own
    // NestedScrollView rather than the parent. That view is what bind must receive.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Suppose menu_protect_tool is missing. feed_ad through menu_anti_candid are found, id still
    // equals R.id.menu_protect_tool at the break, that name goes into the exception message, and
    // menu_red_dot is not searched.
    missingId: {
      id = R.id.feed_ad;
      FrameLayout feedAd = rootView.findViewById(id);
      if (feedAd == null) {
        break missingId;
      }

      id = R.id.ll_prevent_listen;
      LinearLayout llPreventListen = rootView.findViewById(id);
      if (llPreventListen == null) {
        break missingId;
      }

      id = R.id.menu_anti_candid;
      LinearLayout menuAntiCandid = rootView.findViewById(id);
      if (menuAntiCandid == null) {
        break missingId;
      }

      id = R.id.menu_protect_tool;
      LinearLayout menuProtectTool = rootView.findViewById(id);
      if (menuProtectTool == null) {
        break missingId;
      }

      id = R.id.menu_red_dot;
      LinearLayout menuRedDot = rootView.findViewById(id);
      if (menuRedDot == null) {
        break missingId;
      }

      return new FragmentHomeBinding((NestedScrollView) rootView, feedAd, llPreventListen,
          menuAntiCandid, menuProtectTool, menuRedDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
