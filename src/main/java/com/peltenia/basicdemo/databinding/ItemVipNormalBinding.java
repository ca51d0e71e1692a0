/*
 * Wraps the normal VIP item layout, using its RelativeLayout root as the price container and
 * exposing five text views. inflate creates the root without attaching it and passes it to bind.
 * bind checks each ID in a fixed order and throws on the first one not found, so a returned
 * binding has every field non-null.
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
public final class ItemVipNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the root itself, cast in bind, so it is the same object getRoot() returns.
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

  /**
   * Not the same view as textViewSubTitle; this field comes from tv_sub_title, the other from
   * textView_sub_title.
   */
  @NonNull
  public final TextView tvSubTitle;

  private ItemVipNormalBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlPrice,
      @NonNull TextView textViewOldPrice, @NonNull TextView textViewPrice,
      @NonNull TextView textViewSubTitle, @NonNull TextView tvRecommend,
      @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.rlPrice = rlPrice;
    this.textViewOldPrice = textViewOldPrice;
    this.textViewPrice = textViewPrice;
    this.textViewSubTitle = textViewSubTitle;
    this.tvRecommend = tvRecommend;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the addView below does, and it needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_vip_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipNormalBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException rather than a missing-ID message.
      RelativeLayout rlPrice = (RelativeLayout) rootView;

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

      id = R.id.tv_sub_title;
      TextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      return new ItemVipNormalBinding((RelativeLayout) rootView, rlPrice, textViewOldPrice,
          textViewPrice, textViewSubTitle, tvRecommend, tvSubTitle);
    }
    // Example: with every earlier view present but tv_sub_title absent, id is R.id.tv_sub_title
    // here, and the thrown message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
