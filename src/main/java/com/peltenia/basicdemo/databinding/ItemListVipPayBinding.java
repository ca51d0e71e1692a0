/*
 * Wraps the VIP payment list item layout and exposes its text views and price container as final
 * fields. inflate creates the root unattached and hands it to bind. bind looks up each child in a
 * fixed order and fails fast on the first absent one. A built instance only stores the references.
 */
package com.peltenia.basicdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
public final class ItemListVipPayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not a separate child: bind stores the root view itself here, so rlPrice and getRoot() refer to
   * the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlPrice;

  @NonNull
  public final TextView textViewOldPrice;

  @NonNull
  public final TextView textViewPrice;

  @NonNull
  public final TextView textViewSubTitle;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvSaveMoney;

  private ItemListVipPayBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlPrice, @NonNull TextView textViewOldPrice,
      @NonNull TextView textViewPrice, @NonNull TextView textViewSubTitle,
      @NonNull TextView tvRecommend, @NonNull TextView tvSaveMoney) {
    this.rootView = rootView;
    this.rlPrice = rlPrice;
    this.textViewOldPrice = textViewOldPrice;
    this.textViewPrice = textViewPrice;
    this.textViewSubTitle = textViewSubTitle;
    this.tvRecommend = tvRecommend;
    this.tvSaveMoney = tvSaveMoney;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListVipPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListVipPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached, so parent contributes only layout params.
    // attachToParent then decides whether to add it, and a true value needs a non-null parent.
    View root = inflater.inflate(R.layout.item_list_vip_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListVipPayBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    missingId: {
      // rlPrice needs no lookup because it is the root. A root that is not a RelativeLayout throws
      // ClassCastException here, before any child is checked.
      RelativeLayout rlPrice = (RelativeLayout) rootView;

      // Lookups run in this order, so if several IDs are absent only the first in this sequence is
      // reported.
      id = R.id.textView_old_price;
      TextView textViewOldPrice = rootView.findViewById(id);
      if (textViewOldPrice == null) {
        break missingId;
      }

      id = R.id.textView_price;
      TextView textViewPrice = rootView.findViewById(id);
      if (textViewPrice == null) {
        break missingId;
      }

      id = R.id.textView_sub_title;
      TextView textViewSubTitle = rootView.findViewById(id);
      if (textViewSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView tvRecommend = rootView.findViewById(id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.tv_save_money;
      TextView tvSaveMoney = rootView.findViewById(id);
      if (tvSaveMoney == null) {
        break missingId;
      }

      return new ItemListVipPayBinding((RelativeLayout) rootView, rlPrice, textViewOldPrice,
          textViewPrice, textViewSubTitle, tvRecommend, tvSaveMoney);
    }
    // Example: if tv_recommend is missing, id still holds R.id.tv_recommend at the break, and the
    // message ends with that view's full package:id/tv_recommend resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
