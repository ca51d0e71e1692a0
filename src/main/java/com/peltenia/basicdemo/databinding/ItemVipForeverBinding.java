/*
 * Wraps the vip-forever item layout, which has two LinearLayout price containers, the root used as
 * the price RelativeLayout, and five text views. inflate builds the root unattached, and bind
 * resolves every child once, in a fixed order, stopping at the first absent ID. The resulting
 * instance only holds those references.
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

/**
 * A view Binding object can inflate XML layout resources and provide direct access to all the
 * views
 * that have an ID in the corresponding layout.
 */
public final class ItemVipForeverBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llTextViewPrice;

  /**
   * Same object as rootView: bind assigns the cast root here rather than looking up a child.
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
   * Distinct from textViewSubTitle; the two fields come from different IDs, tv_sub_title and
   * textView_sub_title.
   */
  @NonNull
  public final TextView tvSubTitle;

  private ItemVipForeverBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llPrice, @NonNull LinearLayout llTextViewPrice,
      @NonNull RelativeLayout rlPrice, @NonNull TextView textViewOldPrice,
      @NonNull TextView textViewPrice, @NonNull TextView textViewSubTitle,
      @NonNull TextView tvRecommend, @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.llPrice = llPrice;
    this.llTextViewPrice = llTextViewPrice;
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
  public static ItemVipForeverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipForeverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so only layout params come from parent. A true attachToParent
    // then adds the view and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_vip_forever, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipForeverBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    missingId: {
      id = R.id.ll_price;
      LinearLayout llPrice = rootView.findViewById(id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.ll_textView_price;
      LinearLayout llTextViewPrice = rootView.findViewById(id);
      if (llTextViewPrice == null) {
        break missingId;
      }

      // The cast comes after the two LinearLayout lookups. A missing ll_price is therefore
      // reported before a wrong root type would throw ClassCastException.
      RelativeLayout rlPrice = (RelativeLayout) rootView;

      // The remaining lookups keep this order. When several IDs are absent, only the earliest one
      // in this sequence is reported.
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

      return new ItemVipForeverBinding((RelativeLayout) rootView, llPrice, llTextViewPrice, rlPrice,
          textViewOldPrice, textViewPrice, textViewSubTitle, tvRecommend, tvSubTitle);
    }
    // Example: if the layout has ll_price but lacks ll_textView_price, id equals
    // R.id.ll_textView_price at the break, and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
