/*
 * Carries the parameters of one ad request: slot id, size, type, index id, and the Android
 * context, activity and container the ad is shown in. Callers set values through the nested
 * Builder's chained setters, and builder() copies them into a config that has only getters.
 * Nothing is validated on the way, so unset numbers stay 0 and unset references stay null, and
 * consumers must check them. toString renders the non-transient fields as JSON.
 */
package com.evlavo.advert.csj.config;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;

public class CsjAdConfig {
    /**
     * Index id that CsjBannerAdv passes along with every failure and click report.
     */
    private long mIndexId;
    private int width;
    private int height;
    /**
     * Ad type code; CsjBannerAdv only starts a load when this is 8.
     */
    private int mType;
    /**
     * The Android objects are transient so that Gson in toString skips them and prints only the
     * plain values.
     */
    private transient Context mContext;
    private transient FragmentActivity mActivity;
    private String mPosId;
    private transient ViewGroup mAdContainer;

    private CsjAdConfig(Builder builder) {
        width = builder.width;
        height = builder.height;
        mActivity = builder.mActivity;
        mContext = builder.mContext;
        mAdContainer = builder.mAdContainer;
        mPosId = builder.mPosId;
        mType = builder.mType;
        mIndexId = builder.mIndexId;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public FragmentActivity getActivity() {
        return mActivity;
    }

    public Context getContext() {
        return mContext;
    }

    public ViewGroup getAdContainer() {
        return mAdContainer;
    }

    public String getPosId() {
        return mPosId;
    }

    public int getType() {
        return mType;
    }

    public long getIndexId() {
        return mIndexId;
    }

    @Override
    public String toString() {
        // Gson serializes the fields by reflection; the Context, Activity and container view are
        // transient, so it skips them.
        return new Gson().toJson(this);
    }

    /**
     * Mutable collector for the config values; each setter overwrites its field and returns this,
     * so calls can be chained in any order.
     */
    public static class Builder {
        private long mIndexId;
        private int width;
        private int height;
        private Context mContext;
        private FragmentActivity mActivity;
        private String mPosId;
        private int mType;
        private ViewGroup mAdContainer;

        public Builder setIndexId(long indexId) {
            mIndexId = indexId;
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setActivity(FragmentActivity activity) {
            mActivity = activity;
            return this;
        }

        public Builder setContext(Context context) {
            mContext = context;
            return this;
        }

        public Builder setAdContainer(ViewGroup adContainer) {
            mAdContainer = adContainer;
            return this;
        }

        public Builder setPosId(String posId) {
            mPosId = posId;
            return this;
        }

        public Builder setType(int type) {
            mType = type;
            return this;
        }

        /**
         * Copies the current builder values into a new config, so later setter calls on this
         * builder do not change configs already built; fields never set pass through as 0 or null.
         */
        public CsjAdConfig builder() {
            return new CsjAdConfig(this);
        }
    }

}
