/*
 * Binds the outgoing-call screen's layout, a LinearLayout root holding two ImageView buttons.
 * inflate creates the tree from R.layout.fragment_phone_call and passes it to bind. bind finds
 * both buttons by id and, only when both are present, builds the binding with the root cast to
 * LinearLayout. Otherwise it throws, naming the missing id.
 */
package com.peltenia.basicdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltenia.basicdemo.R;

public final class FragmentPhoneCallBinding implements ViewBinding {
    /**
     * Private; callers get it from getRoot as a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView callingReceivedBtn;

    @NonNull
    public final ImageView callingStopBtn;

    private FragmentPhoneCallBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView callingReceivedBtn, @NonNull ImageView callingStopBtn) {
        this.rootView = rootView;
        this.callingReceivedBtn = callingReceivedBtn;
        this.callingStopBtn = callingStopBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPhoneCallBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, giving a detached tree.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPhoneCallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only shapes the layout params here; attaching happens through the
        // explicit addView below.
        View root = inflater.inflate(R.layout.fragment_phone_call, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPhoneCallBinding bind(@NonNull View rootView) {
        // Set before each findViewById, so it identifies the lookup that failed.
        int id;
        missingId: {
            // calling_received_btn is checked before calling_stop_btn; if both are absent, only
            // the first is reported.
            id = R.id.calling_received_btn;
            ImageView callingReceivedBtn = rootView.findViewById(id);
            if (callingReceivedBtn == null) {
                break missingId;
            }

            id = R.id.calling_stop_btn;
            ImageView callingStopBtn = rootView.findViewById(id);
            if (callingStopBtn == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a LinearLayout.
            return new FragmentPhoneCallBinding((LinearLayout) rootView, callingReceivedBtn,
                    callingStopBtn);
        }
        // The error message is built from the resource name, for example one ending in
        // id/calling_stop_btn.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
