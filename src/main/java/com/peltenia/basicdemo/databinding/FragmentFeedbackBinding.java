/*
 * Binds the fragment_feedback layout, rooted at a LinearLayout, to a SuperButton and two EditText
 * fields. inflate builds the tree and passes its root to bind, which finds each child by ID. bind
 * either returns an instance holding all three views or throws NullPointerException naming the
 * first one absent.
 */
package com.peltenia.basicdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltenia.basicdemo.R;
import com.allen.library.SuperButton;

public final class FragmentFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperButton btnOk;

  @NonNull
  public final EditText edtContent;

  @NonNull
  public final EditText edtPhone;

  private FragmentFeedbackBinding(@NonNull LinearLayout rootView, @NonNull SuperButton btnOk,
      @NonNull EditText edtContent, @NonNull EditText edtPhone) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.edtContent = edtContent;
    this.edtPhone = edtPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is btn_ok, edt_content, then edt_phone. If edt_content is absent, the break
    // leaves id at R.id.edt_content, which names the view in the message, and edt_phone is never
    // searched.
    missingId: {
      id = R.id.btn_ok;
      SuperButton btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.edt_content;
      EditText edtContent = rootView.findViewById(id);
      if (edtContent == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      EditText edtPhone = rootView.findViewById(id);
      if (edtPhone == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new FragmentFeedbackBinding((LinearLayout) rootView, btnOk, edtContent, edtPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
