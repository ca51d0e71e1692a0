/*
 * Binds the prevent-listening screen's layout, wrapping its rl_start_save section in a nested
 * LayoutStartSaveBinding. inflate creates the tree from R.layout.fragment_prevent_listening and
 * calls bind. bind checks cToolBar, then img_prevent, then rl_start_save. It binds the last one's
 * view through LayoutStartSaveBinding.bind and builds the object with the root cast to
 * LinearLayout. A missing top-level id throws with that id's resource name.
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

public final class FragmentPreventListeningBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CToolBar cToolBar;

    @NonNull
    public final ImageView imgPrevent;

    /**
     * Holds the nested binding, so callers reach the section's views through it rather than
     * through this class.
     */
    @NonNull
    public final LayoutStartSaveBinding rlStartSave;

    private FragmentPreventListeningBinding(@NonNull LinearLayout rootView,
            @NonNull CToolBar cToolBar, @NonNull ImageView imgPrevent,
            @NonNull LayoutStartSaveBinding rlStartSave) {
        this.rootView = rootView;
        this.cToolBar = cToolBar;
        this.imgPrevent = imgPrevent;
        this.rlStartSave = rlStartSave;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPreventListeningBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPreventListeningBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; the addView below performs any attaching.
        View root = inflater.inflate(R.layout.fragment_prevent_listening, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPreventListeningBinding bind(@NonNull View rootView) {
        // Updated before each lookup so the error names the failing one.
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

            id = R.id.rl_start_save;
            // Typed as View because only the nested binding needs the concrete container type.
            View rlStartSave = rootView.findViewById(id);
            if (rlStartSave == null) {
                break missingId;
            }
            // Reached only when the container was found, so LayoutStartSaveBinding.bind never gets
            // null from here.
            LayoutStartSaveBinding binding_rlStartSave = LayoutStartSaveBinding.bind(rlStartSave);

            // Cast requires a LinearLayout root.
            return new FragmentPreventListeningBinding((LinearLayout) rootView, cToolBar, imgPrevent,
                    binding_rlStartSave);
        }
        // Names the missing view, for example a name ending in id/rl_start_save.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
