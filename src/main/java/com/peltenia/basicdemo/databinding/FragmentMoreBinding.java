/*
 * Turns the settings-style "more" screen's layout into one object holding a CToolBar and nine
 * SuperTextView rows. The inflate overloads build the tree from R.layout.fragment_more and pass
 * the root to bind. bind looks up each id in a fixed order, casts the root to LinearLayout and
 * passes every reference to the private constructor. Binding is all or nothing: the object is
 * built only when all ten views exist, and otherwise a NullPointerException names the first one
 * missing.
 */
package com.peltenia.basicdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltenia.basicdemo.R;
import com.allen.library.SuperTextView;
import com.selnovel.library.view.CToolBar;

public final class FragmentMoreBinding implements ViewBinding {
    /**
     * Kept private so the root is only reachable through getRoot, which returns it already typed
     * as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Looked up first in bind, so a layout missing the toolbar fails before any row is checked.
     */
    @NonNull
    public final CToolBar cToolBar;

    @NonNull
    public final SuperTextView itemAbout;

    @NonNull
    public final SuperTextView itemClear;

    @NonNull
    public final SuperTextView itemService;

    @NonNull
    public final SuperTextView itemShare;

    @NonNull
    public final SuperTextView itemSuggestion;

    @NonNull
    public final SuperTextView itemUpdate;

    @NonNull
    public final SuperTextView menuCancelAccount;

    @NonNull
    public final SuperTextView menuLoginOut;

    @NonNull
    public final SuperTextView menuWithdrawPrivacy;

    /**
     * Private; instances come only from bind, which has already checked every argument against
     * null.
     */
    private FragmentMoreBinding(@NonNull LinearLayout rootView, @NonNull CToolBar cToolBar,
            @NonNull SuperTextView itemAbout, @NonNull SuperTextView itemClear,
            @NonNull SuperTextView itemService, @NonNull SuperTextView itemShare,
            @NonNull SuperTextView itemSuggestion, @NonNull SuperTextView itemUpdate,
            @NonNull SuperTextView menuCancelAccount, @NonNull SuperTextView menuLoginOut,
            @NonNull SuperTextView menuWithdrawPrivacy) {
        this.rootView = rootView;
        this.cToolBar = cToolBar;
        this.itemAbout = itemAbout;
        this.itemClear = itemClear;
        this.itemService = itemService;
        this.itemShare = itemShare;
        this.itemSuggestion = itemSuggestion;
        this.itemUpdate = itemUpdate;
        this.menuCancelAccount = menuCancelAccount;
        this.menuLoginOut = menuLoginOut;
        this.menuWithdrawPrivacy = menuWithdrawPrivacy;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToParent false gives a free-standing tree whose layout params
        // are not taken from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when a parent is given: the parent is used only for layout
        // params, and attachToParent decides below whether to add the root to it.
        View root = inflater.inflate(R.layout.fragment_more, parent, false);
        // When attachToParent is true, parent must not be null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMoreBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup, so after a break it still holds the id that
        // failed.
        int id;
        // Each failed lookup jumps past the return to the throw below; only a run in which all ten
        // lookups succeed reaches the constructor.
        missingId: {
            id = R.id.cToolBar;
            CToolBar cToolBar = rootView.findViewById(id);
            if (cToolBar == null) {
                break missingId;
            }

            // The nine rows are checked in declaration order. If item_clear and item_share were
            // both missing, only item_clear would be reported, because the first break ends the
            // search.
            id = R.id.item_about;
            SuperTextView itemAbout = rootView.findViewById(id);
            if (itemAbout == null) {
                break missingId;
            }

            id = R.id.item_clear;
            SuperTextView itemClear = rootView.findViewById(id);
            if (itemClear == null) {
                break missingId;
            }

            id = R.id.item_service;
            SuperTextView itemService = rootView.findViewById(id);
            if (itemService == null) {
                break missingId;
            }

            id = R.id.item_share;
            SuperTextView itemShare = rootView.findViewById(id);
            if (itemShare == null) {
                break missingId;
            }

            id = R.id.item_suggestion;
            SuperTextView itemSuggestion = rootView.findViewById(id);
            if (itemSuggestion == null) {
                break missingId;
            }

            id = R.id.item_update;
            SuperTextView itemUpdate = rootView.findViewById(id);
            if (itemUpdate == null) {
                break missingId;
            }

            id = R.id.menu_cancel_account;
            SuperTextView menuCancelAccount = rootView.findViewById(id);
            if (menuCancelAccount == null) {
                break missingId;
            }

            id = R.id.menu_login_out;
            SuperTextView menuLoginOut = rootView.findViewById(id);
            if (menuLoginOut == null) {
                break missingId;
            }

            id = R.id.menu_withdraw_privacy;
            SuperTextView menuWithdrawPrivacy = rootView.findViewById(id);
            if (menuWithdrawPrivacy == null) {
                break missingId;
            }

            // The root view must be a LinearLayout, or this cast throws ClassCastException even
            // after every child was found.
            return new FragmentMoreBinding((LinearLayout) rootView, cToolBar, itemAbout, itemClear,
                    itemService, itemShare, itemSuggestion, itemUpdate, menuCancelAccount,
                    menuLoginOut, menuWithdrawPrivacy);
        }
        // getResourceName needs the id to exist in the app's resources; the result is a full name
        // such as one ending in id/menu_login_out.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
