/*
 * Binds the fragment_mine layout, rooted at a NestedScrollView, to nineteen typed child fields:
 * one CircleImageView, eleven SuperTextViews, two LinearLayouts, four TextViews and a
 * RelativeLayout. inflate turns the layout into a view tree and passes its root to bind. bind
 * searches for each child by ID in alphabetical order of ID. It stops at the first one absent and
 * throws NullPointerException naming it; otherwise it hands all nineteen views plus the root to
 * the private constructor. The fields are assigned once and never changed, so an instance stays
 * tied to the one tree it was bound from.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.peltenia.basicdemo.R;
import com.allen.library.CircleImageView;
import com.allen.library.SuperTextView;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView because bind casts the given view to that type; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CircleImageView avatarView;

  @NonNull
  public final SuperTextView itemAgreement;

  @NonNull
  public final SuperTextView itemPrivacy;

  @NonNull
  public final SuperTextView itemService;

  @NonNull
  public final SuperTextView itemSetting;

  @NonNull
  public final SuperTextView itemShare;

  @NonNull
  public final SuperTextView itemSuggestion;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final SuperTextView menuAboutMe;

  @NonNull
  public final SuperTextView menuCancelAccount;

  @NonNull
  public final SuperTextView menuContactService;

  @NonNull
  public final SuperTextView menuLoginOut;

  @NonNull
  public final SuperTextView menuWithdrawPrivacy;

  @NonNull
  public final LinearLayout rlOpenVip;

  @NonNull
  public final TextView tvLoginStatus;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOpenVip;

  @NonNull
  public final TextView tvVip;

  @NonNull
  public final RelativeLayout userLayout;

  /**
   * Private and called only from bind after every lookup returned non-null, so no field of an
   * instance is null.
   */
  private FragmentMineBinding(@NonNull NestedScrollView rootView,
      @NonNull CircleImageView avatarView, @NonNull SuperTextView itemAgreement,
      @NonNull SuperTextView itemPrivacy, @NonNull SuperTextView itemService,
      @NonNull SuperTextView itemSetting, @NonNull SuperTextView itemShare,
      @NonNull SuperTextView itemSuggestion, @NonNull LinearLayout llLogin,
      @NonNull SuperTextView menuAboutMe, @NonNull SuperTextView menuCancelAccount,
      @NonNull SuperTextView menuContactService, @NonNull SuperTextView menuLoginOut,
      @NonNull SuperTextView menuWithdrawPrivacy, @NonNull LinearLayout rlOpenVip,
      @NonNull TextView tvLoginStatus, @NonNull TextView tvName, @NonNull TextView tvOpenVip,
      @NonNull TextView tvVip, @NonNull RelativeLayout userLayout) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.itemAgreement = itemAgreement;
    this.itemPrivacy = itemPrivacy;
    this.itemService = itemService;
    this.itemSetting = itemSetting;
    this.itemShare = itemShare;
    this.itemSuggestion = itemSuggestion;
    this.llLogin = llLogin;
    this.menuAboutMe = menuAboutMe;
    this.menuCancelAccount = menuCancelAccount;
    this.menuContactService = menuContactService;
    this.menuLoginOut = menuLoginOut;
    this.menuWithdrawPrivacy = menuWithdrawPrivacy;
    this.rlOpenVip = rlOpenVip;
    this.tvLoginStatus = tvLoginStatus;
    this.tvName = tvName;
    this.tvOpenVip = tvOpenVip;
    this.tvVip = tvVip;
    this.userLayout = userLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root comes back detached and the caller must attach getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, so bind always receives the layout's
    // NestedScrollView rather than the parent container.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, before any
      // lookup.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the missing
    // view. For example, if tv_name is absent, the fifteen earlier lookups succeed, id equals
    // R.id.tv_name, and tv_open_vip, tv_vip and userLayout are never searched.
    missingId: {
      id = R.id.avatarView;
      // findViewById searches rootView and its descendants. It returns null when no view carries
      // the ID, and that null triggers the break.
      CircleImageView avatarView = rootView.findViewById(id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.item_agreement;
      SuperTextView itemAgreement = rootView.findViewById(id);
      if (itemAgreement == null) {
        break missingId;
      }

      id = R.id.item_privacy;
      SuperTextView itemPrivacy = rootView.findViewById(id);
      if (itemPrivacy == null) {
        break missingId;
      }

      id = R.id.item_service;
      SuperTextView itemService = rootView.findViewById(id);
      if (itemService == null) {
        break missingId;
      }

      id = R.id.item_setting;
      SuperTextView itemSetting = rootView.findViewById(id);
      if (itemSetting == null) {
        break missingId;
      }

      id = R.id.item_share;
      SuperTextView itemShare = rootView.findViewById(id);
      if (itemShare == null) {
        break missingId;
      }

      id = R.id.item_suggestion;
      SuperTextView itemSuggestion = rootView.findViewById(id);
      if (itemSuggestion == null) {
        break missingId;
      }

      id = R.id.ll_login;
      LinearLayout llLogin = rootView.findViewById(id);
      if (llLogin == null) {
        break missingId;
      }

      id = R.id.menu_about_me;
      SuperTextView menuAboutMe = rootView.findViewById(id);
      if (menuAboutMe == null) {
        break missingId;
      }

      id = R.id.menu_cancel_account;
      SuperTextView menuCancelAccount = rootView.findViewById(id);
      if (menuCancelAccount == null) {
        break missingId;
      }

      id = R.id.menu_contact_service;
      SuperTextView menuContactService = rootView.findViewById(id);
      if (menuContactService == null) {
        break missingId;
      }

      id = R.id.menu_login_out;
      SuperTextView menuLoginOut = rootView.findViewById(id);
      if (menuLoginOut == null) {
        break missingId;
      }

      id = R.id.menu_withdraw_privacy;
      SuperTextView menuWithdrawPrivacy = rootView.findViewById(id);
      if (menuWithdrawPrivacy == null) {
        break missingId;
      }

      id = R.id.rl_open_vip;
      LinearLayout rlOpenVip = rootView.findViewById(id);
      if (rlOpenVip == null) {
        break missingId;
      }

      id = R.id.tv_login_status;
      TextView tvLoginStatus = rootView.findViewById(id);
      if (tvLoginStatus == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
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

      id = R.id.userLayout;
      RelativeLayout userLayout = rootView.findViewById(id);
      if (userLayout == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed. A root that is not a NestedScrollView
      // throws ClassCastException here.
      return new FragmentMineBinding((NestedScrollView) rootView, avatarView, itemAgreement,
          itemPrivacy, itemService, itemSetting, itemShare, itemSuggestion, llLogin, menuAboutMe,
          menuCancelAccount, menuContactService, menuLoginOut, menuWithdrawPrivacy, rlOpenVip,
          tvLoginStatus, tvName, tvOpenVip, tvVip, userLayout);
    }
    // getResourceName turns the ID left in id into its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing-view failure surfaces as NullPointerException, so callers catching it must catch
    // that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
