/*
 * Wraps the bottom anti-peep panel layout. Its LinearLayout root holds a detect button, four
 * RelativeLayouts and four text views. inflate produces the root unattached and passes it to bind.
 * bind resolves all nine children in declaration order and fails on the first absent one, and a
 * built instance just keeps the references.
 */
package com.peltenia.basicdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
public final class LayoutBottomAntiPeepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDetect;

  @NonNull
  public final RelativeLayout menuAuto;

  @NonNull
  public final RelativeLayout menuHand;

  @NonNull
  public final TextView menuItem1;

  @NonNull
  public final TextView menuItem2;

  @NonNull
  public final TextView menuItem3;

  @NonNull
  public final RelativeLayout menuLog;

  @NonNull
  public final RelativeLayout rlDetect;

  @NonNull
  public final TextView tvMonitorNum;

  /**
   * Private so instances only come from bind, which has already checked every argument is a found,
   * non-null view.
   */
  private LayoutBottomAntiPeepBinding(@NonNull LinearLayout rootView, @NonNull Button btnDetect,
      @NonNull RelativeLayout menuAuto, @NonNull RelativeLayout menuHand,
      @NonNull TextView menuItem1, @NonNull TextView menuItem2, @NonNull TextView menuItem3,
      @NonNull RelativeLayout menuLog, @NonNull RelativeLayout rlDetect,
      @NonNull TextView tvMonitorNum) {
    this.rootView = rootView;
    this.btnDetect = btnDetect;
    this.menuAuto = menuAuto;
    this.menuHand = menuHand;
    this.menuItem1 = menuItem1;
    this.menuItem2 = menuItem2;
    this.menuItem3 = menuItem3;
    this.menuLog = menuLog;
    this.rlDetect = rlDetect;
    this.tvMonitorNum = tvMonitorNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomAntiPeepBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the XML root are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomAntiPeepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation; the explicit addView below handles attaching and
    // requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.layout_bottom_anti_peep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomAntiPeepBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    // id is overwritten before each lookup, so at any break it names the view that was just not
    // found.
    missingId: {
      id = R.id.btn_detect;
      // The generic findViewById casts to the declared type, so a view with this ID but another
      // class throws ClassCastException rather than breaking out.
      Button btnDetect = rootView.findViewById(id);
      if (btnDetect == null) {
        break missingId;
      }

      id = R.id.menu_auto;
      RelativeLayout menuAuto = rootView.findViewById(id);
      if (menuAuto == null) {
        break missingId;
      }

      id = R.id.menu_hand;
      RelativeLayout menuHand = rootView.findViewById(id);
      if (menuHand == null) {
        break missingId;
      }

      id = R.id.menu_item_1;
      TextView menuItem1 = rootView.findViewById(id);
      if (menuItem1 == null) {
        break missingId;
      }

      id = R.id.menu_item_2;
      TextView menuItem2 = rootView.findViewById(id);
      if (menuItem2 == null) {
        break missingId;
      }

      id = R.id.menu_item_3;
      TextView menuItem3 = rootView.findViewById(id);
      if (menuItem3 == null) {
        break missingId;
      }

      id = R.id.menu_log;
      RelativeLayout menuLog = rootView.findViewById(id);
      if (menuLog == null) {
        break missingId;
      }

      id = R.id.rl_detect;
      RelativeLayout rlDetect = rootView.findViewById(id);
      if (rlDetect == null) {
        break missingId;
      }

      id = R.id.tv_monitor_num;
      TextView tvMonitorNum = rootView.findViewById(id);
      if (tvMonitorNum == null) {
        break missingId;
      }

      // The root is cast last, only once every child is found; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new LayoutBottomAntiPeepBinding((LinearLayout) rootView, btnDetect, menuAuto, menuHand,
          menuItem1, menuItem2, menuItem3, menuLog, rlDetect, tvMonitorNum);
    }
    // Example: if menu_item_2 is absent, the earlier lookups succeed, id is R.id.menu_item_2 at
    // the break, and only that name appears even if later IDs are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
