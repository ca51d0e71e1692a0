/*
 * Binds the flashlight screen's layout to a CToolBar, two CheckBox controls and a TextView.
 * inflate creates the tree from R.layout.fragment_normal_flash_light, optionally adds it to a
 * parent, and calls bind. bind finds the four views by id in turn, casts the root to LinearLayout
 * and builds the object. A missing view makes bind throw, so a returned binding always has every
 * field set.
 */
package com.peltenia.basicdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltenia.basicdemo.R;
import com.selnovel.library.view.CToolBar;

public final class FragmentNormalFlashLightBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, which returns it typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CToolBar cToolBar;

    /**
     * imgSos and rbSwitch are both CheckBox fields, so callers read and set their checked state
     * rather than treating them as plain images.
     */
    @NonNull
    public final CheckBox imgSos;

    @NonNull
    public final CheckBox rbSwitch;

    @NonNull
    public final TextView remainBatteryTv;

    private FragmentNormalFlashLightBinding(@NonNull LinearLayout rootView,
            @NonNull CToolBar cToolBar, @NonNull CheckBox imgSos, @NonNull CheckBox rbSwitch,
            @NonNull TextView remainBatteryTv) {
        this.rootView = rootView;
        this.cToolBar = cToolBar;
        this.imgSos = imgSos;
        this.rbSwitch = rbSwitch;
        this.remainBatteryTv = remainBatteryTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNormalFlashLightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNormalFlashLightBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed for layout params only; attachToRoot is false, and the addView
        // below handles attaching when asked.
        View root = inflater.inflate(R.layout.fragment_normal_flash_light, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNormalFlashLightBinding bind(@NonNull View rootView) {
        // Tracks the current lookup so the exception can name the missing view.
        int id;
        missingId: {
            id = R.id.cToolBar;
            CToolBar cToolBar = rootView.findViewById(id);
            if (cToolBar == null) {
                break missingId;
            }

            // Lookups run cToolBar, img_sos, rb_switch, remain_battery_tv; a failure at img_sos
            // skips the last two checks entirely.
            id = R.id.img_sos;
            CheckBox imgSos = rootView.findViewById(id);
            if (imgSos == null) {
                break missingId;
            }

            id = R.id.rb_switch;
            CheckBox rbSwitch = rootView.findViewById(id);
            if (rbSwitch == null) {
                break missingId;
            }

            id = R.id.remain_battery_tv;
            TextView remainBatteryTv = rootView.findViewById(id);
            if (remainBatteryTv == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new FragmentNormalFlashLightBinding((LinearLayout) rootView, cToolBar, imgSos,
                    rbSwitch, remainBatteryTv);
        }
        // Reached only after a break; for a missing rb_switch the message ends with id/rb_switch.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
