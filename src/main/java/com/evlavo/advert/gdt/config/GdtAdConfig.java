/*
 * Holds the settings for one Tencent ad request and is filled through the nested Builder, whose
 * builder() call copies every value into a new config. The factories read it through the getters.
 * The type value selects the loader: the banner class loads only type 8 and the interstitial class
 * only type 4. Activity, context and container travel with the config but are left out of its JSON
 * text.
 */
package com.evlavo.advert.gdt.config;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;

/**
 * 腾讯优量汇 广告 的配置参数
 *
 */
public class GdtAdConfig {


    private int width;
    private int height;
    /**
     * Marked transient so Gson skips the activity, context and container when toString serializes
     * the config.
     */
    private transient FragmentActivity mActivity;
    private transient Context mContext;
    private transient ViewGroup mAdContainer;
    private String mPosId;
    /**
     * Compared by each factory's loadCallback against its own type number, 8 for banner and 4 for
     * interstitial, and a mismatch makes that factory skip the ad.
     */
    private int mType;
    private boolean mIsFullScreen;
    private int mLogoRes;
    /**
     * Passed to UnifiedBannerView.setRefresh by the banner loader; it comes from the Builder,
     * which starts it at 30.
     */
    private int mRefreshTimeStamp;
    /**
     * Sent with AdRequestUtils.reportAdData when an ad is clicked or fails, so the report can be
     * matched to this request.
     */
    private long mIndexId;

    /**
     * Copies the builder's values once, so later setter calls on the same Builder do not change a
     * config that was already built.
     */
    private GdtAdConfig(Builder builder) {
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
        // Gson serializes only the non-transient fields, so the output shows sizes, ids, type and
        // flags but no Android objects.
        return new Gson().toJson(this);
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
         * Every other field keeps the Java default (0, null or false) unless its setter is called,
         * but the refresh value starts at 30.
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
            this.mActivity = activity;
            return this;
        }

        public Builder setContext(Context context) {
            this.mContext = context;
            return this;
        }

        public Builder setAdContainer(ViewGroup adContainer) {
            this.mAdContainer = adContainer;
            return this;
        }

        public Builder setPosId(String posId) {
            this.mPosId = posId;
            return this;
        }

        public Builder setType(int type) {
            this.mType = type;
            return this;
        }

        public Builder setFullScreen(boolean fullScreen) {
            this.mIsFullScreen = fullScreen;
            return this;
        }

        public Builder setLogoRes(int logoRes) {
            this.mLogoRes = logoRes;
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
         * Each call returns a new config from the current builder values, so one Builder can
         * produce several configs.
         */
        public GdtAdConfig builder() {
            return new GdtAdConfig(this);
        }
    }
}
