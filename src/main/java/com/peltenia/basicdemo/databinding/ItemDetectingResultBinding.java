/*
 * Wraps the search-result item layout so callers get its single ID'd text view without repeated
 * lookups. Both inflate overloads end in bind, which can also take a root inflated elsewhere. bind
 * resolves the child once, and the instance then only keeps the root and text view references.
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
public final class ItemDetectingResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView searchResultIp;

  private ItemDetectingResultBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView searchResultIp) {
    this.rootView = rootView;
    this.searchResultIp = searchResultIp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetectingResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetectingResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply layout params only. Attaching happens
    // below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_detecting_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetectingResultBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    missingId: {
      id = R.id.search_result_ip;
      TextView searchResultIp = rootView.findViewById(id);
      if (searchResultIp == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top element is not a RelativeLayout.
      return new ItemDetectingResultBinding((RelativeLayout) rootView, searchResultIp);
    }
    // Reached only through the break; getResourceName turns the failing ID into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
