/*
 * Binds the fragment_login layout, rooted at a RelativeLayout, to eight typed child fields: a
 * RoundedImageView, two LinearLayouts, four TextViews and a CheckBox. Callers use inflate to build
 * and bind in one step, or bind on an existing tree; both paths end in bind. bind looks the
 * children up by ID in a fixed order and returns an instance only when all eight are present.
 * Otherwise it throws NullPointerException naming the first absent ID.
 */
package com.peltenia.basicdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltenia.basicdemo.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView ivLogo;

  @NonNull
  public final LinearLayout llQq;

  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final TextView loginMainPrivacy;

  @NonNull
  public final TextView loginPrivacy;

  @NonNull
  public final CheckBox rbLogin;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvWelcome;

  private FragmentLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView ivLogo, @NonNull LinearLayout llQq, @NonNull LinearLayout llWechat,
      @NonNull TextView loginMainPrivacy, @NonNull TextView loginPrivacy,
      @NonNull CheckBox rbLogin, @NonNull TextView tvSkip, @NonNull TextView tvWelcome) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.llQq = llQq;
    this.llWechat = llWechat;
    this.loginMainPrivacy = loginMainPrivacy;
    this.loginPrivacy = loginPrivacy;
    this.rbLogin = rbLogin;
    this.tvSkip = tvSkip;
    this.tvWelcome = tvWelcome;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true. The inflater was told not to attach,
      // so this is the only place the root joins the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID being searched, so a break at any check reports that ID. For example,
    // an absent rb_login leaves id at R.id.rb_login, and tv_skip and tv_welcome are not looked up.
    missingId: {
      id = R.id.iv_logo;
      RoundedImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_qq;
      LinearLayout llQq = rootView.findViewById(id);
      if (llQq == null) {
        break missingId;
      }

      id = R.id.ll_wechat;
      LinearLayout llWechat = rootView.findViewById(id);
      if (llWechat == null) {
        break missingId;
      }

      id = R.id.login_main_privacy;
      TextView loginMainPrivacy = rootView.findViewById(id);
      if (loginMainPrivacy == null) {
        break missingId;
      }

      id = R.id.login_privacy;
      TextView loginPrivacy = rootView.findViewById(id);
      if (loginPrivacy == null) {
        break missingId;
      }

      id = R.id.rb_login;
      // The view found under rb_login must be a CheckBox. A view of an incompatible type fails
      // with ClassCastException rather than the missing-view error.
      CheckBox rbLogin = rootView.findViewById(id);
      if (rbLogin == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tv_welcome;
      TextView tvWelcome = rootView.findViewById(id);
      if (tvWelcome == null) {
        break missingId;
      }

      // The root's type is checked only by this cast, so a root of another type passes every child
      // lookup and only then throws ClassCastException.
      return new FragmentLoginBinding((RelativeLayout) rootView, ivLogo, llQq, llWechat,
          loginMainPrivacy, loginPrivacy, rbLogin, tvSkip, tvWelcome);
    }
    // getResourceName turns the numeric ID left in id into its full package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
