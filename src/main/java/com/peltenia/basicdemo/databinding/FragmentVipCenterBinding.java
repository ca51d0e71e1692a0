/*
 * Wraps the fragment_vip_center layout, whose root is a RelativeLayout rather than a LinearLayout,
 * so getRoot and the final cast in bind use that type. bind looks up ten children by id in a fixed
 * order starting with btn_pay. It then either passes them all to the private constructor or throws
 * for the first one it cannot find.
 */
package com.peltenia.basicdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.peltenia.basicdemo.R;
import com.selnovel.library.view.CToolBar;

/**
 * A view binding object for fragment_vip_center layout
 */
public final class FragmentVipCenterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final CToolBar cToolBar;

  @NonNull
  public final RelativeLayout cToolBarLayout;

  @NonNull
  public final RadioButton cbWeixin;

  /**
   * Declared as CheckBox; bind's typed lookup throws ClassCastException if the view with this id
   * is of another view class.
   */
  @NonNull
  public final CheckBox rbCheckVip;

  @NonNull
  public final RecyclerView recyclerViewVipPay;

  /**
   * A LinearLayout, not a RelativeLayout; the field type is what bind's lookup checks against.
   */
  @NonNull
  public final LinearLayout rlOpenVip;

  @NonNull
  public final TextView tvOpenVip;

  @NonNull
  public final TextView tvVip;

  @NonNull
  public final TextView vipPrivacy;

  /**
   * Parameter order matches the single call at the end of bind; btnPay precedes cToolBar here as
   * it does in the lookups.
   */
  private FragmentVipCenterBinding(@NonNull RelativeLayout rootView, @NonNull Button btnPay,
      @NonNull CToolBar cToolBar, @NonNull RelativeLayout cToolBarLayout,
      @NonNull RadioButton cbWeixin, @NonNull CheckBox rbCheckVip,
      @NonNull RecyclerView recyclerViewVipPay, @NonNull LinearLayout rlOpenVip,
      @NonNull TextView tvOpenVip, @NonNull TextView tvVip, @NonNull TextView vipPrivacy) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.cToolBar = cToolBar;
    this.cToolBarLayout = cToolBarLayout;
    this.cbWeixin = cbWeixin;
    this.rbCheckVip = rbCheckVip;
    this.recyclerViewVipPay = recyclerViewVipPay;
    this.rlOpenVip = rlOpenVip;
    this.tvOpenVip = tvOpenVip;
    this.tvVip = tvVip;
    this.vipPrivacy = vipPrivacy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the RelativeLayout root itself comes back for bind; addView
    // below runs only when attachToParent is true and then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_vip_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipCenterBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so after a break it names exactly the view that was
    // null; e.g. a missing tv_vip is reported even if vip_privacy is also missing.
    missingId: {
      id = R.id.btn_pay;
      Button btnPay = rootView.findViewById(id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.cToolBar;
      CToolBar cToolBar = rootView.findViewById(id);
      if (cToolBar == null) {
        break missingId;
      }

      id = R.id.cToolBar_layout;
      RelativeLayout cToolBarLayout = rootView.findViewById(id);
      if (cToolBarLayout == null) {
        break missingId;
      }

      id = R.id.cb_weixin;
      RadioButton cbWeixin = rootView.findViewById(id);
      if (cbWeixin == null) {
        break missingId;
      }

      id = R.id.rb_check_vip;
      CheckBox rbCheckVip = rootView.findViewById(id);
      if (rbCheckVip == null) {
        break missingId;
      }

      id = R.id.recyclerView_vip_pay;
      RecyclerView recyclerViewVipPay = rootView.findViewById(id);
      if (recyclerViewVipPay == null) {
        break missingId;
      }

      id = R.id.rl_open_vip;
      LinearLayout rlOpenVip = rootView.findViewById(id);
      if (rlOpenVip == null) {
        break missingId;
      }

      id = R.id.tv_open_vip;
      TextView tvOpenVip = rootView.findViewById(id);
      if (tvOpenVip == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      TextView tvVip = rootView.findViewById(id);
      if (tvVip == null) {
        break missingId;
      }

      id = R.id.vip_privacy;
      TextView vipPrivacy = rootView.findViewById(id);
      if (vipPrivacy == null) {
        break missingId;
      }

      // Casting to RelativeLayout matches the root type this binding declares; a LinearLayout root
      // would throw ClassCastException.
      return new FragmentVipCenterBinding((RelativeLayout) rootView, btnPay, cToolBar,
          cToolBarLayout, cbWeixin, rbCheckVip, recyclerViewVipPay, rlOpenVip, tvOpenVip, tvVip,
          vipPrivacy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
