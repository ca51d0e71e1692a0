/*
 * Binds the protection-tools menu screen. The layout holds a toolbar, an ad container, seven
 * RelativeLayout entries and seven TextView labels, all exposed as typed fields. inflate builds
 * the tree from R.layout.fragment_protect_tool and calls bind. bind resolves sixteen ids in a
 * fixed order, casts the root to LinearLayout and passes everything to the private constructor.
 * The first id not found stops the search and raises a NullPointerException naming it, so a
 * returned binding has every field non-null.
 */
package com.peltenia.basicdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltenia.basicdemo.R;
import com.selnovel.library.view.CToolBar;

public final class FragmentProtectToolBinding implements ViewBinding {
    /**
     * Private; getRoot returns it typed as LinearLayout so callers can set it as content without
     * casting.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CToolBar cToolBar;

    /**
     * A FrameLayout, so views can be added to it as children at run time.
     */
    @NonNull
    public final FrameLayout feedAd;

    /**
     * Each RelativeLayout field here is a whole menu entry, suited to click listeners, as distinct
     * from the menuItem TextView labels.
     */
    @NonNull
    public final RelativeLayout llFlashlightListen;

    @NonNull
    public final RelativeLayout llPreventListen;

    @NonNull
    public final RelativeLayout menuAlarm;

    /**
     * menuItem1 to menuItem7 are seven separate TextView fields, not a list, so code that touches
     * all of them must name each one.
     */
    @NonNull
    public final TextView menuItem1;

    @NonNull
    public final TextView menuItem2;

    @NonNull
    public final TextView menuItem3;

    @NonNull
    public final TextView menuItem4;

    @NonNull
    public final TextView menuItem5;

    @NonNull
    public final TextView menuItem6;

    @NonNull
    public final TextView menuItem7;

    @NonNull
    public final RelativeLayout menuPhoneCall;

    @NonNull
    public final RelativeLayout menuRedDot;

    @NonNull
    public final RelativeLayout menuShootTips;

    @NonNull
    public final RelativeLayout menuWxVoice;

    /**
     * Private; only bind calls it, after every argument has passed its null check.
     */
    private FragmentProtectToolBinding(@NonNull LinearLayout rootView, @NonNull CToolBar cToolBar,
            @NonNull FrameLayout feedAd, @NonNull RelativeLayout llFlashlightListen,
            @NonNull RelativeLayout llPreventListen, @NonNull RelativeLayout menuAlarm,
            @NonNull TextView menuItem1, @NonNull TextView menuItem2, @NonNull TextView menuItem3,
            @NonNull TextView menuItem4, @NonNull TextView menuItem5, @NonNull TextView menuItem6,
            @NonNull TextView menuItem7, @NonNull RelativeLayout menuPhoneCall,
            @NonNull RelativeLayout menuRedDot, @NonNull RelativeLayout menuShootTips,
            @NonNull RelativeLayout menuWxVoice) {
        this.rootView = rootView;
        this.cToolBar = cToolBar;
        this.feedAd = feedAd;
        this.llFlashlightListen = llFlashlightListen;
        this.llPreventListen = llPreventListen;
        this.menuAlarm = menuAlarm;
        this.menuItem1 = menuItem1;
        this.menuItem2 = menuItem2;
        this.menuItem3 = menuItem3;
        this.menuItem4 = menuItem4;
        this.menuItem5 = menuItem5;
        this.menuItem6 = menuItem6;
        this.menuItem7 = menuItem7;
        this.menuPhoneCall = menuPhoneCall;
        this.menuRedDot = menuRedDot;
        this.menuShootTips = menuShootTips;
        this.menuWxVoice = menuWxVoice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProtectToolBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives a detached tree with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProtectToolBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even with a parent, which only supplies layout params; attaching
        // is done by the addView below.
        View root = inflater.inflate(R.layout.fragment_protect_tool, parent, false);
        // A true flag with a null parent fails here, because addView is called on the parent
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProtectToolBinding bind(@NonNull View rootView) {
        // Reassigned before each of the sixteen lookups, so it always holds the id of the last one
        // tried.
        int id;
        // Any null result breaks out to the throw; only a full run reaches the constructor call.
        missingId: {
            id = R.id.cToolBar;
            CToolBar cToolBar = rootView.findViewById(id);
            if (cToolBar == null) {
                break missingId;
            }

            // feed_ad is required like every other id, so a layout without the ad container cannot
            // be bound.
            id = R.id.feed_ad;
            FrameLayout feedAd = rootView.findViewById(id);
            if (feedAd == null) {
                break missingId;
            }

            id = R.id.ll_flashlight_listen;
            RelativeLayout llFlashlightListen = rootView.findViewById(id);
            if (llFlashlightListen == null) {
                break missingId;
            }

            id = R.id.ll_prevent_listen;
            RelativeLayout llPreventListen = rootView.findViewById(id);
            if (llPreventListen == null) {
                break missingId;
            }

            id = R.id.menu_alarm;
            RelativeLayout menuAlarm = rootView.findViewById(id);
            if (menuAlarm == null) {
                break missingId;
            }

            // The seven labels are resolved menu_item1 through menu_item7 in order. If menu_item3
            // and menu_item6 were both missing, only menu_item3 would be reported.
            id = R.id.menu_item1;
            TextView menuItem1 = rootView.findViewById(id);
            if (menuItem1 == null) {
                break missingId;
            }

            id = R.id.menu_item2;
            TextView menuItem2 = rootView.findViewById(id);
            if (menuItem2 == null) {
                break missingId;
            }

            id = R.id.menu_item3;
            TextView menuItem3 = rootView.findViewById(id);
            if (menuItem3 == null) {
                break missingId;
            }

            id = R.id.menu_item4;
            TextView menuItem4 = rootView.findViewById(id);
            if (menuItem4 == null) {
                break missingId;
            }

            id = R.id.menu_item5;
            TextView menuItem5 = rootView.findViewById(id);
            if (menuItem5 == null) {
                break missingId;
            }

            id = R.id.menu_item6;
            TextView menuItem6 = rootView.findViewById(id);
            if (menuItem6 == null) {
                break missingId;
            }

            id = R.id.menu_item7;
            TextView menuItem7 = rootView.findViewById(id);
            if (menuItem7 == null) {
                break missingId;
            }

            // The last four entries are checked after all seven labels, so a missing label is
            // reported ahead of a missing entry.
            id = R.id.menu_phone_call;
            RelativeLayout menuPhoneCall = rootView.findViewById(id);
            if (menuPhoneCall == null) {
                break missingId;
            }

            id = R.id.menu_red_dot;
            RelativeLayout menuRedDot = rootView.findViewById(id);
            if (menuRedDot == null) {
                break missingId;
            }

            id = R.id.menu_shoot_tips;
            RelativeLayout menuShootTips = rootView.findViewById(id);
            if (menuShootTips == null) {
                break missingId;
            }

            id = R.id.menu_wx_voice;
            RelativeLayout menuWxVoice = rootView.findViewById(id);
            if (menuWxVoice == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root element is not a LinearLayout, even
            // after all sixteen lookups succeed.
            return new FragmentProtectToolBinding((LinearLayout) rootView, cToolBar, feedAd,
                    llFlashlightListen, llPreventListen, menuAlarm, menuItem1, menuItem2, menuItem3,
                    menuItem4, menuItem5, menuItem6, menuItem7, menuPhoneCall, menuRedDot,
                    menuShootTips, menuWxVoice);
        }
        // Converts the failing int id into its resource name, such as one ending in
        // id/menu_wx_voice, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
