/*
 * Static helpers that start activities from an Activity or a Fragment, mostly by building an
 * intent for MGroupActivity that carries the fragment class to host, its argument bundle, the
 * caller's hashCode and optionally a TitleInfo. The open* overloads funnel downward. Versions
 * without a bundle pass null. openGroupActivity forwards to openGroupActivityForResult with
 * request code 1, which calls createIntent and then startActivityForResult on the caller. Fragment
 * overloads build the intent from the host activity but launch through the fragment itself.
 */
package com.selnovel.common.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.selnovel.common.base.MGroupActivity;
import com.selnovel.common.base.TitleInfo;

import java.util.Objects;

public class PageUtils {
    private static final String TAG = "PageUtils";
    private static final boolean transition = false;

    public static void startActivity(Activity start, Class<?> target) {
        start.startActivity(new Intent(start, target));
    }

    public static void startActivity(Activity from, Intent to) {
        from.startActivity(to);
    }

    public static void startActivityForResult(Activity from, Intent intent, int requestCode) {
        from.startActivityForResult(intent, requestCode);
    }

    /**
     * The intent takes the fragment's host activity as its context but is launched through the
     * fragment.
     */
    public static void startActivity(Fragment start, Class<?> target) {
        Activity activity = start.getActivity();
        start.startActivity(new Intent(activity, target));
    }


    public static void startActivity(Fragment from, Intent intent) {
        from.startActivity(intent);
    }

    public static void startActivityForResult(Fragment from, Intent intent, int requestCode) {
        from.startActivityForResult(intent, requestCode);
    }


    /**
     * Builds the intent MGroupActivity reads: the fragment class under FRAGMENT_CLASS, the bundle
     * (null is allowed) under FRAGMENT_BUNDLE and start.hashCode() under START_ACTIVITY_TAG, so
     * start must not be null. Each flag is OR-ed into the intent's flags. Called with no flags,
     * the varargs array is empty and nothing is added; the null check matters only when a caller
     * passes null explicitly.
     */
    public static Intent createIntent(Activity start,
                                       Class<?> targetFragment,
                                       Bundle bundle,
                                       int... flags) {
        Intent intent = new Intent(start, MGroupActivity.class);
        intent.putExtra(MGroupActivity.FRAGMENT_CLASS, targetFragment);
        intent.putExtra(MGroupActivity.FRAGMENT_BUNDLE, bundle);
        intent.putExtra(MGroupActivity.START_ACTIVITY_TAG, start.hashCode());
        if (flags != null) {
            for (int flag : flags) {
                intent.addFlags(flag);
            }
        }
        return intent;
    }


    /**
     * Writes the same extras as createIntent, plus the TitleInfo under ACTIVITY_TITLE_INFO.
     */
    public static Intent createIntentWithTitle(Activity start,
                                                Class<?> targetFragment,
                                                Bundle bundle,
                                                TitleInfo titleInfo,
                                                int... flags) {
        Intent intent = new Intent(start, MGroupActivity.class);
        intent.putExtra(MGroupActivity.FRAGMENT_CLASS, targetFragment);
        intent.putExtra(MGroupActivity.FRAGMENT_BUNDLE, bundle);
        intent.putExtra(MGroupActivity.START_ACTIVITY_TAG, start.hashCode());
        // The check runs after the other extras are written but before anything is launched, so a
        // null title throws NullPointerException and no page is started.
        Objects.requireNonNull(titleInfo, "TitleInfo 不能为空");
        intent.putExtra(MGroupActivity.ACTIVITY_TITLE_INFO, titleInfo);
        if (flags != null) {
            for (int flag : flags) {
                intent.addFlags(flag);
            }
        }
        return intent;
    }


    /**
     * Passes a null bundle, so the hosted fragment gets no arguments extra.
     */
    public static void openGroupActivity(Activity start, Class targetFragment, int... flags) {
        openGroupActivity(start, targetFragment, null, flags);
    }


    public static void openGroupActivity(Activity start,
                                         Class<?> targetFragment,
                                         Bundle bundle,
                                         int... flags) {
        // Plain opens still take the for-result path with request code 1, so the caller's
        // onActivityResult receives results from these pages under code 1.
        openGroupActivityForResult(start, targetFragment, bundle, 1, flags);
    }

    public static void openGroupActivity(Fragment start, Class targetFragment, int... flags) {
        openGroupActivity(start, targetFragment, null, flags);
    }


    public static void openGroupActivity(Fragment start,
                                         Class<?> targetFragment,
                                         Bundle bundle,
                                         int... flags) {
        openGroupActivityForResult(start, targetFragment, bundle, 1, flags);
    }

    public static void openGroupActivityWithTitle(Activity start,
                                         Class targetFragment,
                                                  TitleInfo titleInfo,
                                         int... flags) {
        // No bundle is passed; the titled page is started for result with the fixed code 1, the
        // same code openGroupActivity uses.
        Intent intent = createIntentWithTitle(start , targetFragment ,null , titleInfo , flags);
        startActivityForResult(start , intent ,  1);
    }

    public static void openGroupActivityWithTitle(Activity start,
                                         Class<?> targetFragment,
                                         Bundle bundle,
                                                  TitleInfo titleInfo,
                                         int... flags) {
        Intent intent = createIntentWithTitle(start , targetFragment ,bundle , titleInfo , flags);
        startActivityForResult(start , intent ,  1);
    }

    public static void openGroupActivityWithTitle(Fragment start,
                                         Class targetFragment,
                                                  TitleInfo titleInfo,
                                         int... flags) {
        // The host activity supplies the context and the START_ACTIVITY_TAG hash, so the fragment
        // must be attached; the launch itself goes through the fragment.
        FragmentActivity activity = start.getActivity();
        Intent intent = createIntentWithTitle(activity , targetFragment ,null , titleInfo , flags);
        startActivityForResult(start , intent ,  1);
    }

    public static void openGroupActivityWithTitle(Fragment start,
                                         Class<?> targetFragment,
                                         Bundle bundle,
                                                  TitleInfo titleInfo,
                                         int... flags) {
        FragmentActivity activity = start.getActivity();
        Intent intent = createIntentWithTitle(activity , targetFragment ,bundle , titleInfo , flags);
        startActivityForResult(start , intent ,  1);
    }

    public static void openGroupActivityForResult(Activity start, Class targetFragment, int request, int... flags) {
        openGroupActivityForResult(start, targetFragment, null, request, flags);
    }


    /**
     * This is the common endpoint of the Activity overloads: it builds the MGroupActivity intent
     * and starts it for result with the caller's request code.
     */
    public static void openGroupActivityForResult(Activity start,
                                                  Class<?> targetFragment,
                                                  Bundle bundle,
                                                  int request,
                                                  int... flags) {
        Intent intent = createIntent(start, targetFragment, bundle, flags);
        startActivityForResult(start, intent, request);
    }

    public static void openGroupActivityForResult(Fragment start,
                                                  Class targetFragment,
                                                  int request,
                                                  int... flags) {
        // If getActivity() returns null, createIntent fails when it calls hashCode on it, so call
        // this only while the fragment is attached.
        FragmentActivity activity = start.getActivity();
        Intent intent = createIntent(activity, targetFragment, null, flags);
        startActivityForResult(start, intent, request);
    }

    public static void openGroupActivityForResult(Fragment start, Class<?> targetFragment, Bundle bundle, int requestCode, int... flags) {
        FragmentActivity activity = start.getActivity();
        Intent intent = createIntent(activity, targetFragment, bundle, flags);
        // Starting through the fragment delivers the result to the fragment's onActivityResult
        // with requestCode.
        startActivityForResult(start, intent, requestCode);
    }
}
