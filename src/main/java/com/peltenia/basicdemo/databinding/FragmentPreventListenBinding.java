/*
 * Binds the prevent-listen screen's layout, including a nested section bound through
 * LayoutBottomAntiPeepBinding. inflate creates the tree from R.layout.fragment_prevent_listen and
 * calls bind. bind finds the toolbar and image, finds the container view for ll_bottom_anti_peep
 * and passes it to LayoutBottomAntiPeepBinding.bind. The result is the stored sub-binding object,
 * not a raw view. Any top-level id not found ends in a NullPointerException that names it.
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
import com.selnovel.library.view.CToolBar;

public final class FragmentPreventListenBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CToolBar cToolBar;

    @NonNull
    public final ImageView imgPrevent;

    /**
     * A binding object rather than a View, so the section's inner views are reached through its
     * fields.
     */
    @NonNull
    public final LayoutBottomAntiPeepBinding llBottomAntiPeep;

    private FragmentPreventListenBinding(@NonNull LinearLayout rootView,
            @NonNull CToolBar cToolBar, @NonNull ImageView imgPrevent,
            @NonNull LayoutBottomAntiPeepBinding llBottomAntiPeep) {
        this.rootView = rootView;
        this.cToolBar = cToolBar;
        this.imgPrevent = imgPrevent;
        this.llBottomAntiPeep = llBottomAntiPeep;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPreventListenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPreventListenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Only the parent's layout params are used here; attaching depends on attachToParent
        // below, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_prevent_listen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPreventListenBinding bind(@NonNull View rootView) {
        // Remembers the id being resolved for the error message.
        int id;
        missingId: {
            id = R.id.cToolBar;
            CToolBar cToolBar = rootView.findViewById(id);
            if (cToolBar == null) {
                break missingId;
            }

            id = R.id.img_prevent;
            ImageView imgPrevent = rootView.findViewById(id);
            if (imgPrevent == null) {
                break missingId;
            }

            id = R.id.ll_bottom_anti_peep;
            // Looked up as a plain View because it is only a container handed on to the nested
            // bind call.
            View llBottomAntiPeep = rootView.findViewById(id);
            if (llBottomAntiPeep == null) {
                break missingId;
            }
            // Runs only once the container is known to exist, so the nested bind always receives a
            // non-null view.
            LayoutBottomAntiPeepBinding binding_llBottomAntiPeep = LayoutBottomAntiPeepBinding.bind(llBottomAntiPeep);

            // The root must be a LinearLayout for this cast to succeed.
            return new FragmentPreventListenBinding((LinearLayout) rootView, cToolBar, imgPrevent,
                    binding_llBottomAntiPeep);
        }
        // For a missing ll_bottom_anti_peep the message ends with id/ll_bottom_anti_peep.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
