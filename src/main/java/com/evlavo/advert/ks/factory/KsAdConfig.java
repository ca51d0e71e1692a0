/*
 * Holds the settings for one ad request: type code, callback, activity or context, container,
 * video count, orientation, server-callback flag, position id and index id. A Builder collects
 * values with chained setters, and build passes it to the private constructor, which copies each
 * field once. After that, the config's own setters change values in place, and the ad classes read
 * them when a load starts. Defaults are type 1, video count 1, portrait, no server callback, and
 * position id -1 from the Builder.
 */
package com.evlavo.advert.ks.factory;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.evlavo.advert.ks.callbacks.KsAdBaseCallback;

public class KsAdConfig {
    /**
     * Each ad class checks this code, with 6 accepted for interstitial and 3 for reward video; the
     * default of 1 matches neither.
     */
    private int mType = 1;
    private KsAdBaseCallback mCallback;
    private FragmentActivity mActivity;
    private ViewGroup mAdContainer;
    private int mVideoCount = 1;
    private boolean mIsPortrait = true; //是否是竖屏,默认竖屏
    private Context mContext;
    /**
     * When true, reward-video loads attach extra data for a server-side reward callback.
     */
    private boolean mIsUseCallback = false;
    /**
     * Used as the scene's position id when an ad is loaded through loadCallback.
     */
    private long mPosId;
    /**
     * Passed with every AdRequestUtils.reportAdData call, so each report is tagged with this id.
     */
    private long mIndexId;

    /**
     * Field values are copied at build time, so later Builder calls do not alter an already built
     * config; object fields such as the callback and activity are shared references.
     */
    private KsAdConfig(Builder builder) {
        this.mType = builder.mType;
        this.mCallback = builder.mCallback;
        this.mActivity = builder.mActivity;
        this.mContext = builder.mContext;
        this.mAdContainer = builder.mAdContainer;
        this.mVideoCount = builder.mVideoCount;
        this.mIsPortrait = builder.mIsPortrait;
        this.mIsUseCallback = builder.mIsUseCallback;
        this.mPosId = builder.mPosId;
        this.mIndexId = builder.mIndexId;
    }


    public Context getContext() {
        return mContext;
    }

    /**
     * Setters mutate this instance, so a change takes effect only for loads started after it.
     */
    public void setContext(Context context) {
        mContext = context;
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        mType = type;
    }

    public KsAdBaseCallback getCallback() {
        return mCallback;
    }

    public void setCallback(KsAdBaseCallback callback) {
        this.mCallback = callback;
    }

    public FragmentActivity getActivity() {
        return mActivity;
    }

    public void setActivity(FragmentActivity activity) {
        mActivity = activity;
    }

    public ViewGroup getAdContainer() {
        return mAdContainer;
    }

    public void setAdContainer(ViewGroup adContainer) {
        this.mAdContainer = adContainer;
    }

    public int getVideoCount() {
        return mVideoCount;
    }

    public void setVideoCount(int videoCount) {
        this.mVideoCount = videoCount;
    }

    public boolean isPortrait() {
        return mIsPortrait;
    }

    public void setPortrait(boolean portrait) {
        mIsPortrait = portrait;
    }

    public boolean isUseCallback() {
        return mIsUseCallback;
    }

    public void setUseCallback(boolean useCallback) {
        this.mIsUseCallback = useCallback;
    }

    public long getPosId() {
        return mPosId;
    }

    public void setPosId(long posId) {
        this.mPosId = posId;
    }

    public long getIndexId() {
        return mIndexId;
    }

    public void setIndexId(long indexId) {
        this.mIndexId = indexId;
    }

    /**
     * Every setter returns this for chaining, and build can be called repeatedly, each call giving
     * a separate config with the current values.
     */
    public static class Builder {
        private int mType = 1;
        private KsAdBaseCallback mCallback;
        private Context mContext;
        private FragmentActivity mActivity;
        private ViewGroup mAdContainer;
        private int mVideoCount = 1;
        private boolean mIsPortrait = true; //是否是竖屏,默认竖屏
        private boolean mIsUseCallback = false;
        /**
         * -1 marks an unset position id and is passed through unchanged if the caller never sets
         * one.
         */
        private long mPosId = -1;
        /**
         * Defaults to 0 when not set.
         */
        private long mIndexId;

        public Builder setIndexId(long indexId) {
            mIndexId = indexId;
            return this;
        }

        public Builder setContext(Context context) {
            mContext = context;
            return this;
        }

        public Builder setType(int type) {
            mType = type;
            return this;
        }

        public Builder setCallback(KsAdBaseCallback callback) {
            this.mCallback = callback;
            return this;
        }


        public Builder setActivity(FragmentActivity activity) {
            mActivity = activity;
            return this;
        }

        public Builder setAdContainer(ViewGroup adContainer) {
            this.mAdContainer = adContainer;
            return this;
        }

        public Builder setVideoCount(int videoCount) {
            this.mVideoCount = videoCount;
            return this;
        }

        public Builder setPortrait(boolean portrait) {
            this.mIsPortrait = portrait;
            return this;
        }

        public Builder setUseCallback(boolean useCallback) {
            this.mIsUseCallback = useCallback;
            return this;
        }

        public Builder setPosId(long posId) {
            this.mPosId = posId;
            return this;
        }

        /**
         * No field is validated; type, ids and references go through as given.
         */
        public KsAdConfig build() {
            return new KsAdConfig(this);
        }


    }

}
