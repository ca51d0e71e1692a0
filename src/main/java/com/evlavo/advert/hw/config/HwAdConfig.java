/*
 * Holds the settings for one ad request, built through the nested Builder, which copies every
 * field into the config. The ad classes read it in their loadCallback and initParams steps. The
 * type selects which class goes on, the position id names the ad slot, and context, activity,
 * container, size and logo feed their checks. toString serializes it with Gson, which leaves out
 * the transient activity, context and container.
 */
package com.evlavo.advert.hw.config;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;

public class HwAdConfig {

    private long mIndexId;

    /**
     * Zero, the default, makes the banner class report a size error, because it copies only values
     * above zero.
     */
    private int width;

    private int height;

    /**
     * Transient so that Gson in toString skips the Android objects; the same holds for the context
     * and container below.
     */
    private transient FragmentActivity mActivity;

    private transient Context mContext;

    private transient ViewGroup mAdContainer;

    private String mPosId;

    /**
     * Each ad class accepts only its own values: 1 splash, 2 reward, 4 or 5 interstitial, 8
     * banner.
     */
    private int mType;

    /**
     * When true, the splash class refuses to load unless a logo resource above zero is set.
     */
    private boolean mIsFullScreen;

    private int mLogoRes;

    private int mRefreshTimeStamp;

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

    public boolean isFullScreen() {
        return mIsFullScreen;
    }

    public int getLogoRes() {
        return mLogoRes;
    }

    public int getRefreshTimeStamp() {
        return mRefreshTimeStamp;
    }

    public long getIndexId() {
        return mIndexId;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    private HwAdConfig(Builder builder) {
        width = builder.width;
        height = builder.height;
        mActivity = builder.mActivity;
        mContext = builder.mContext;
        mAdContainer = builder.mAdContainer;
        mPosId = builder.mPosId;
        mType = builder.mType;
        mIsFullScreen = builder.mIsFullScreen;
        mLogoRes = builder.mLogoRes;
        mRefreshTimeStamp = builder.mRefreshTimeStamp;
        mIndexId = builder.mIndexId;
    }

    public static class Builder {
        private int width;
        private int height;
        private FragmentActivity mActivity;
        private Context mContext;
        private ViewGroup mAdContainer;
        private String mPosId;
        private int mType;
        private boolean mIsFullScreen;
        private int mLogoRes;
        /**
         * Defaults to 30 when setRefreshTimeStamp is never called; the other builder fields start
         * at Java defaults: zero, false or null.
         */
        private int mRefreshTimeStamp = 30;
        private long mIndexId;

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

        public Builder setFullScreen(boolean fullScreen) {
            mIsFullScreen = fullScreen;
            return this;
        }


        public Builder setLogoRes(int logoRes) {
            mLogoRes = logoRes;
            return this;
        }


        public Builder setRefreshTimeStamp(int refreshTimeStamp) {
            mRefreshTimeStamp = refreshTimeStamp;
            return this;
        }

        public Builder setIndexId(long indexId) {
            mIndexId = indexId;
            return this;
        }

        /**
         * Creates the config without checking any field, so missing values surface later in each
         * ad class's catchError.
         */
        public HwAdConfig builder() {
            return new HwAdConfig(this);
        }


    }
}
