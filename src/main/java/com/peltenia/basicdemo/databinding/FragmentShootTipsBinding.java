/*
 * Wraps the fragment_shoot_tips layout, a LinearLayout root with a toolbar, six RelativeLayouts
 * and ten text views. inflate builds the tree, and bind fetches all seventeen children by id and
 * hands them to the private constructor, whose parameter order must match the call at the end of
 * bind. A lookup that returns null stops binding at once and raises an exception naming that id,
 * so no instance ever holds a null view.
 */
package com.peltenia.basicdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltenia.basicdemo.R;
import com.selnovel.library.view.CToolBar;

/**
 * A view binding object for fragment_shoot_tips layout
 */
public final class FragmentShootTipsBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; every public field is a view found under it by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CToolBar cToolBar;

  @NonNull
  public final RelativeLayout rlTip1;

  @NonNull
  public final RelativeLayout rlTip2;

  @NonNull
  public final RelativeLayout rlTip3;

  @NonNull
  public final RelativeLayout rlTip4;

  @NonNull
  public final RelativeLayout rlTip5;

  @NonNull
  public final RelativeLayout rlTip6;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvContent3;

  @NonNull
  public final TextView tvContent4;

  @NonNull
  public final TextView tvContent6;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final TextView tvTitle4;

  @NonNull
  public final TextView tvTitle5;

  /**
   * Only bind calls this; its eighteen parameters are positional, so adding or reordering a view
   * means changing this list, the field list and the new call in bind together.
   */
  private FragmentShootTipsBinding(@NonNull LinearLayout rootView, @NonNull CToolBar cToolBar,
      @NonNull RelativeLayout rlTip1, @NonNull RelativeLayout rlTip2,
      @NonNull RelativeLayout rlTip3, @NonNull RelativeLayout rlTip4,
      @NonNull RelativeLayout rlTip5, @NonNull RelativeLayout rlTip6, @NonNull TextView tvContent1,
      @NonNull TextView tvContent2, @NonNull TextView tvContent3, @NonNull TextView tvContent4,
      @NonNull TextView tvContent6, @NonNull TextView tvTitle1, @NonNull TextView tvTitle2,
      @NonNull TextView tvTitle3, @NonNull TextView tvTitle4, @NonNull TextView tvTitle5) {
    this.rootView = rootView;
    this.cToolBar = cToolBar;
    this.rlTip1 = rlTip1;
    this.rlTip2 = rlTip2;
    this.rlTip3 = rlTip3;
    this.rlTip4 = rlTip4;
    this.rlTip5 = rlTip5;
    this.rlTip6 = rlTip6;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvContent3 = tvContent3;
    this.tvContent4 = tvContent4;
    this.tvContent6 = tvContent6;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvTitle4 = tvTitle4;
    this.tvTitle5 = tvTitle5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShootTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the caller to add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShootTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent, if given, only supplies layout params, and the
    // view is added below only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_shoot_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the freshly inflated root, so any lookup failure below surfaces from inflate as
    // well.
    return bind(root);
  }

  @NonNull
  public static FragmentShootTipsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order; the first null leaves the block with id still holding that
    // id, so if both rl_tip3 and tv_title2 were absent, only rl_tip3 would be reported.
    missingId: {
      id = R.id.cToolBar;
      CToolBar cToolBar = rootView.findViewById(id);
      if (cToolBar == null) {
        break missingId;
      }

      id = R.id.rl_tip1;
      RelativeLayout rlTip1 = rootView.findViewById(id);
      if (rlTip1 == null) {
        break missingId;
      }

      id = R.id.rl_tip2;
      RelativeLayout rlTip2 = rootView.findViewById(id);
      if (rlTip2 == null) {
        break missingId;
      }

      id = R.id.rl_tip3;
      RelativeLayout rlTip3 = rootView.findViewById(id);
      if (rlTip3 == null) {
        break missingId;
      }

      id = R.id.rl_tip4;
      RelativeLayout rlTip4 = rootView.findViewById(id);
      if (rlTip4 == null) {
        break missingId;
      }

      id = R.id.rl_tip5;
      RelativeLayout rlTip5 = rootView.findViewById(id);
      if (rlTip5 == null) {
        break missingId;
      }

      id = R.id.rl_tip6;
      RelativeLayout rlTip6 = rootView.findViewById(id);
      if (rlTip6 == null) {
        break missingId;
      }

      id = R.id.tv_content1;
      TextView tvContent1 = rootView.findViewById(id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tv_content2;
      TextView tvContent2 = rootView.findViewById(id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tv_content3;
      TextView tvContent3 = rootView.findViewById(id);
      if (tvContent3 == null) {
        break missingId;
      }

      id = R.id.tv_content4;
      TextView tvContent4 = rootView.findViewById(id);
      if (tvContent4 == null) {
        break missingId;
      }

      id = R.id.tv_content6;
      TextView tvContent6 = rootView.findViewById(id);
      if (tvContent6 == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = rootView.findViewById(id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = rootView.findViewById(id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title3;
      TextView tvTitle3 = rootView.findViewById(id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.tv_title4;
      TextView tvTitle4 = rootView.findViewById(id);
      if (tvTitle4 == null) {
        break missingId;
      }

      id = R.id.tv_title5;
      TextView tvTitle5 = rootView.findViewById(id);
      if (tvTitle5 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of another class throws ClassCastException even
      // when all seventeen children were found.
      return new FragmentShootTipsBinding((LinearLayout) rootView, cToolBar, rlTip1, rlTip2, rlTip3,
          rlTip4, rlTip5, rlTip6, tvContent1, tvContent2, tvContent3, tvContent4, tvContent6,
          tvTitle1, tvTitle2, tvTitle3, tvTitle4, tvTitle5);
    }
    // Turns the numeric id into its full resource name, e.g. com.peltenia.basicdemo:id/rl_tip3, so
    // the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so the NonNull promise on bind's result holds for every
    // return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
