/*
 * Wraps the view tree of the fragment_detecting layout so callers reach its widgets through typed
 * final fields instead of repeated lookups. Callers either use inflate, which builds the tree and
 * hands its root to bind, or call bind on a tree they already have. bind looks up twenty child
 * views by resource ID in a fixed order and throws on the first one absent. Otherwise it passes
 * them with the root to the private constructor, so every field of a returned instance refers to a
 * view found in that tree.
 */
package com.peltenia.basicdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltenia.basicdemo.R;
import com.selnovel.library.view.CToolBar;

public final class FragmentDetectingBinding implements ViewBinding {
  /**
   * The outermost view of the layout. bind casts the view it was given to LinearLayout and stores
   * it here, and getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout activityNearbyWifiBoard;

  @NonNull
  public final CToolBar cToolBar;

  @NonNull
  public final ImageView detectingAnimation;

  @NonNull
  public final ImageView detectingAnimationBg;

  @NonNull
  public final ImageView imgDc1;

  @NonNull
  public final ImageView imgDc2;

  @NonNull
  public final ImageView imgDc3;

  @NonNull
  public final ImageView imgDc4;

  @NonNull
  public final ImageView imgDc5;

  @NonNull
  public final LinearLayout llDetecting;

  @NonNull
  public final ProgressBar progress1;

  @NonNull
  public final ProgressBar progress2;

  @NonNull
  public final ProgressBar progress3;

  @NonNull
  public final ProgressBar progress4;

  @NonNull
  public final ProgressBar progress5;

  @NonNull
  public final TextView tvDc1;

  @NonNull
  public final TextView tvDc2;

  @NonNull
  public final TextView tvDc3;

  @NonNull
  public final TextView tvDc4;

  @NonNull
  public final TextView tvDc5;

  private FragmentDetectingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout activityNearbyWifiBoard, @NonNull CToolBar cToolBar,
      @NonNull ImageView detectingAnimation, @NonNull ImageView detectingAnimationBg,
      @NonNull ImageView imgDc1, @NonNull ImageView imgDc2, @NonNull ImageView imgDc3,
      @NonNull ImageView imgDc4, @NonNull ImageView imgDc5, @NonNull LinearLayout llDetecting,
      @NonNull ProgressBar progress1, @NonNull ProgressBar progress2,
      @NonNull ProgressBar progress3, @NonNull ProgressBar progress4,
      @NonNull ProgressBar progress5, @NonNull TextView tvDc1, @NonNull TextView tvDc2,
      @NonNull TextView tvDc3, @NonNull TextView tvDc4, @NonNull TextView tvDc5) {
    this.rootView = rootView;
    this.activityNearbyWifiBoard = activityNearbyWifiBoard;
    this.cToolBar = cToolBar;
    this.detectingAnimation = detectingAnimation;
    this.detectingAnimationBg = detectingAnimationBg;
    this.imgDc1 = imgDc1;
    this.imgDc2 = imgDc2;
    this.imgDc3 = imgDc3;
    this.imgDc4 = imgDc4;
    this.imgDc5 = imgDc5;
    this.llDetecting = llDetecting;
    this.progress1 = progress1;
    this.progress2 = progress2;
    this.progress3 = progress3;
    this.progress4 = progress4;
    this.progress5 = progress5;
    this.tvDc1 = tvDc1;
    this.tvDc2 = tvDc2;
    this.tvDc3 = tvDc3;
    this.tvDc4 = tvDc4;
    this.tvDc5 = tvDc5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetectingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the root stays detached and the inflater ignores the
    // layout params written on the root in XML. The caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetectingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. Passing parent
    // still lets it build the root's LayoutParams against that parent. Because the inflater does
    // not attach, it returns the layout's own root rather than the parent, and that root is what
    // bind needs.
    View root = inflater.inflate(R.layout.fragment_detecting, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; a null parent throws NullPointerException
      // here before any binding happens.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetectingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its ID into id before searching, so when a null result breaks out of this
    // labelled block, id still names the missing view. Only the first absent view is reported. For
    // example, if img_dc3 is absent, the lookups from activity_nearby_wifi_board through img_dc2
    // succeed, id holds R.id.img_dc3 at the break, and img_dc4 onward are never searched.
    missingId: {
      id = R.id.activity_nearby_wifi_board;
      RelativeLayout activityNearbyWifiBoard = rootView.findViewById(id);
      if (activityNearbyWifiBoard == null) {
        break missingId;
      }

      id = R.id.cToolBar;
      CToolBar cToolBar = rootView.findViewById(id);
      if (cToolBar == null) {
        break missingId;
      }

      id = R.id.detecting_animation;
      ImageView detectingAnimation = rootView.findViewById(id);
      if (detectingAnimation == null) {
        break missingId;
      }

      id = R.id.detecting_animation_bg;
      ImageView detectingAnimationBg = rootView.findViewById(id);
      if (detectingAnimationBg == null) {
        break missingId;
      }

      id = R.id.img_dc1;
      ImageView imgDc1 = rootView.findViewById(id);
      if (imgDc1 == null) {
        break missingId;
      }

      id = R.id.img_dc2;
      ImageView imgDc2 = rootView.findViewById(id);
      if (imgDc2 == null) {
        break missingId;
      }

      id = R.id.img_dc3;
      ImageView imgDc3 = rootView.findViewById(id);
      if (imgDc3 == null) {
        break missingId;
      }

      id = R.id.img_dc4;
      ImageView imgDc4 = rootView.findViewById(id);
      if (imgDc4 == null) {
        break missingId;
      }

      id = R.id.img_dc5;
      ImageView imgDc5 = rootView.findViewById(id);
      if (imgDc5 == null) {
        break missingId;
      }

      id = R.id.ll_detecting;
      LinearLayout llDetecting = rootView.findViewById(id);
      if (llDetecting == null) {
        break missingId;
      }

      id = R.id.progress1;
      ProgressBar progress1 = rootView.findViewById(id);
      if (progress1 == null) {
        break missingId;
      }

      id = R.id.progress2;
      ProgressBar progress2 = rootView.findViewById(id);
      if (progress2 == null) {
        break missingId;
      }

      id = R.id.progress3;
      ProgressBar progress3 = rootView.findViewById(id);
      if (progress3 == null) {
        break missingId;
      }

      id = R.id.progress4;
      ProgressBar progress4 = rootView.findViewById(id);
      if (progress4 == null) {
        break missingId;
      }

      id = R.id.progress5;
      ProgressBar progress5 = rootView.findViewById(id);
      if (progress5 == null) {
        break missingId;
      }

      id = R.id.tv_dc1;
      TextView tvDc1 = rootView.findViewById(id);
      if (tvDc1 == null) {
        break missingId;
      }

      id = R.id.tv_dc2;
      TextView tvDc2 = rootView.findViewById(id);
      if (tvDc2 == null) {
        break missingId;
      }

      id = R.id.tv_dc3;
      TextView tvDc3 = rootView.findViewById(id);
      if (tvDc3 == null) {
        break missingId;
      }

      id = R.id.tv_dc4;
      TextView tvDc4 = rootView.findViewById(id);
      if (tvDc4 == null) {
        break missingId;
      }

      id = R.id.tv_dc5;
      TextView tvDc5 = rootView.findViewById(id);
      if (tvDc5 == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. If rootView is not a LinearLayout, this
      // cast throws ClassCastException even though every child was found.
      return new FragmentDetectingBinding((LinearLayout) rootView, activityNearbyWifiBoard,
          cToolBar, detectingAnimation, detectingAnimationBg, imgDc1, imgDc2, imgDc3, imgDc4,
          imgDc5, llDetecting, progress1, progress2, progress3, progress4, progress5, tvDc1, tvDc2,
          tvDc3, tvDc4, tvDc5);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
