/*
 * Binds the monitor-log screen's layout to typed view references. Either inflate method builds the
 * tree from R.layout.fragment_monitor_log, and bind looks up a RecyclerView and a TextView by id,
 * casts the root to NestedScrollView and keeps all three in final fields. bind works on any tree
 * already inflated, so callers may skip inflate. If either id is absent, bind throws instead of
 * returning a partial object.
 */
package com.peltenia.basicdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.peltenia.basicdemo.R;

public final class FragmentMonitorLogBinding implements ViewBinding {
    /**
     * Private, and read only through getRoot, which returns the narrowed NestedScrollView type
     * rather than a plain View.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvMonitorNum;

    private FragmentMonitorLogBinding(@NonNull NestedScrollView rootView,
            @NonNull RecyclerView recyclerView, @NonNull TextView tvMonitorNum) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.tvMonitorNum = tvMonitorNum;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMonitorLogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMonitorLogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while attachToRoot is false lets the parent supply layout params, and
        // attaching is left to the addView below; attachToParent true with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.fragment_monitor_log, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMonitorLogBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so the throw below can name exactly the view
        // that came back null.
        int id;
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_monitor_num;
            TextView tvMonitorNum = rootView.findViewById(id);
            if (tvMonitorNum == null) {
                break missingId;
            }

            // The root must itself be a NestedScrollView, or this cast throws ClassCastException
            // after both lookups succeed.
            return new FragmentMonitorLogBinding((NestedScrollView) rootView, recyclerView,
                    tvMonitorNum);
        }
        // Reached only through a break; getResourceName turns the int id into a name such as one
        // ending in id/tv_monitor_num.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
