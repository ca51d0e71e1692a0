/*
 * Binds the in-call screen's layout, a LinearLayout root holding a stop ImageView and a timer
 * TextView. inflate builds the tree from R.layout.fragment_phone_received and hands it to bind.
 * bind resolves both ids and, only if both exist, builds the binding with the root cast to
 * LinearLayout. A missing id ends binding with a NullPointerException that names it.
 */
package com.peltenia.basicdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltenia.basicdemo.R;

public final class FragmentPhoneReceivedBinding implements ViewBinding {
    /**
     * Returned by getRoot; callers attach or display the screen through it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView callRecStop;

    @NonNull
    public final TextView callRecTimer;

    private FragmentPhoneReceivedBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView callRecStop, @NonNull TextView callRecTimer) {
        this.rootView = rootView;
        this.callRecStop = callRecStop;
        this.callRecTimer = callRecTimer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPhoneReceivedBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached tree: no parent, nothing attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPhoneReceivedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that attaching stays under the control of the attachToParent
        // flag below.
        View root = inflater.inflate(R.layout.fragment_phone_received, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPhoneReceivedBinding bind(@NonNull View rootView) {
        // Holds whichever id is being looked up, so the failure names the right view.
        int id;
        missingId: {
            // call_rec_stop is looked up before call_rec_timer; the first one absent ends the
            // block.
            id = R.id.call_rec_stop;
            ImageView callRecStop = rootView.findViewById(id);
            if (callRecStop == null) {
                break missingId;
            }

            id = R.id.call_rec_timer;
            TextView callRecTimer = rootView.findViewById(id);
            if (callRecTimer == null) {
                break missingId;
            }

            // Needs the root to be a LinearLayout, or the cast throws.
            return new FragmentPhoneReceivedBinding((LinearLayout) rootView, callRecStop,
                    callRecTimer);
        }
        // getResourceName gives a name such as one ending in id/call_rec_timer for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
