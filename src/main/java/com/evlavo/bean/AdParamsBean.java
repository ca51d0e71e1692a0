/*
 * Bundles a FragmentActivity, a Context, a target FrameLayout, a resource id, a full-mode flag and
 * an AdvMsgBean model into one object that is assembled through the nested Builder. Each Builder
 * setter stores one value and returns the same builder, so calls can be chained. build() copies
 * every builder field into a new AdParamsBean. That object exposes the values only through getters
 * and has no setters.
 */
package com.evlavo.bean;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

public class AdParamsBean {
    private FragmentActivity mActivity;
    private Context mContext;
    private FrameLayout mContainer;
    private int mResId;
    private boolean isFullMode = false;
    private AdvMsgBean mModel;


    /**
     * Reads each field from the builder once. Later calls on the same builder do not change an
     * instance that is already built, but referenced objects such as the activity or container are
     * shared, not copied. A null builder throws NullPointerException.
     */
    public AdParamsBean(Builder builder) {
        this.mActivity = builder.mActivity;
        this.mContext = builder.mContext;
        this.mContainer = builder.mContainer;
        this.isFullMode = builder.isFullMode;
        this.mResId = builder.mResId;
        this.mModel = builder.mModel;
    }


    public AdvMsgBean getModel() {
        return mModel;
    }

    public FragmentActivity getActivity() {
        return mActivity;
    }


    public Context getContext() {
        return mContext;
    }


    public FrameLayout getContainer() {
        return mContainer;
    }


    public boolean isFullMode() {
        return isFullMode;
    }

    public int getResId() {
        return mResId;
    }


    public static class Builder {
        private FragmentActivity mActivity;
        private Context mContext;
        private FrameLayout mContainer;
        /**
         * If setFullMode is never called, the built object reports false. If setResId is never
         * called, the resource id is 0. Every reference field stays null unless its setter is
         * called.
         */
        private boolean isFullMode = false;
        private int mResId;
        private AdvMsgBean mModel;

        public Builder() {

        }


        public Builder setActivity(FragmentActivity activity) {
            this.mActivity = activity;
            return this;
        }

        public Builder setContext(Context context) {
            this.mContext = context;
            return this;
        }


        public Builder setContainer(FrameLayout container) {
            this.mContainer = container;
            return this;
        }


        public Builder setFullMode(boolean fullMode) {
            this.isFullMode = fullMode;
            return this;
        }

        public Builder setResId(int resId) {
            this.mResId = resId;
            return this;
        }

        public Builder setModel(AdvMsgBean model) {
            this.mModel = model;
            return this;
        }

        /**
         * Each call creates a separate instance from the builder's current values, so one builder
         * can produce several objects that differ only by the setters called in between.
         */
        public AdParamsBean build() {
            return new AdParamsBean(this);
        }
    }
}
