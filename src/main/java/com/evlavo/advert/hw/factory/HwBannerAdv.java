/*
 * Loads a banner ad into a caller's container when the config's type is 8. loadCallback stores the
 * callback and starts the base sequence. initParams copies container, context and size from the
 * config, and catchError stops on a missing container, a missing context or a zero size. loadAd
 * replaces any earlier banner view and requests a new one. Load results reach only the log; the
 * callback hears only of setup errors.
 */
package com.evlavo.advert.hw.factory;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;
import com.huawei.hms.ads.banner.BannerView;
import com.evlavo.advert.hw.callbacks.HwAdBaseCallback;
import com.evlavo.advert.hw.callbacks.HwBannerCallback;
import com.evlavo.advert.hw.config.HwAdConfig;

import java.util.Locale;

public class HwBannerAdv extends AbstarctHWAdFacroty {

    private HwBannerCallback mCallback;

    private FragmentActivity mActivity;

    private ViewGroup mAdContainer;

    private Context mContext;

    private BannerView bannerView;

    private int width;

    private int height;

    public HwBannerAdv(HwAdConfig hwAdConfig) {
        super(hwAdConfig);
    }

    @Override
    public void loadCallback(HwAdBaseCallback callBack) {
        if (mConfig != null) {
            // Type 8 means banner; mPosId must be set before startLoad because loadAd reads it.
            if (mConfig.getType() == 8) {
                mPosId = mConfig.getPosId();
                // A callback that is not a HwBannerCallback is not stored, so catchError reports
                // only to a callback kept from an earlier call, if any.
                if (callBack != null && callBack instanceof HwBannerCallback) {
                    mCallback = (HwBannerCallback) callBack;
                }
                startLoad();
            }
        } else {
            if (callBack != null) callBack.onAdSkip();
        }
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {
        // bannerView exists only after catchError passed the container check, so mAdContainer is
        // set whenever this branch runs.
        if (bannerView != null) {
            mAdContainer.removeView(bannerView);
            bannerView.destroy();
        }
    }

    @Override
    protected void initParams() {
        if (mConfig.getContext() != null)
            mContext = mConfig.getContext();
        if (mConfig.getActivity() != null)
            mActivity = mConfig.getActivity();
        if (mConfig.getAdContainer() != null)
            mAdContainer = mConfig.getAdContainer();
        // Only sizes above zero are taken, so zero or negative values leave the field at 0 and
        // catchError rejects them.
        if (mConfig.getWidth() > 0)
            width = mConfig.getWidth();
        if (mConfig.getHeight() > 0)
            height = mConfig.getHeight();
    }

    @Override
    protected boolean catchError() {
        // Each failure sends onError with code 0 and then onAdSkip, and returns true so that
        // startLoad never calls loadAd.
        if (mAdContainer == null) {
            if (mCallback != null) {
                mCallback.onError(0, "容器为null");
                mCallback.onAdSkip();
            }
            return true;
        }
        if (mContext == null) {
            if (mCallback != null) {
                mCallback.onError(0, "上下文context 为null");
                mCallback.onAdSkip();
            }
            return true;
        }
        if (width == 0 || height == 0) {
            if (mCallback != null) {
                mCallback.onError(0, "广告尺寸异常，未设置尺寸");
                mCallback.onAdSkip();
            }
            return true;
        }
        return false;
    }

    @Override
    protected void loadAd() {
        // A repeated load first detaches and destroys the previous banner, so only one sits in the
        // container.
        if (bannerView != null){
            mAdContainer.removeView(bannerView);
            bannerView.destroy();
        }
        bannerView = new BannerView(mContext);
        bannerView.setAdId(mPosId);
        // For example, a config of 320 by 50 requests a 320 by 50 banner size.
        BannerAdSize bannerAdSize = new BannerAdSize(width,height);
        bannerView.setBannerAdSize(bannerAdSize);
        mAdContainer.addView(bannerView);
        bannerView.setAdListener(adListener);
        AdParam adParam = new AdParam.Builder().build();
        bannerView.loadAd(adParam);
    }

    /**
     * Every event is only logged under the tag @@@; none is passed on to mCallback.
     */
    private AdListener adListener = new AdListener() {
        @Override
        public void onAdFailed(int errorCode) {
            // 通过日志打印广告加载失败信息。
            Log.i("@@@", String.format(Locale.ROOT, "Ad failed to load with error code %d.", errorCode));
        }

        @Override
        public void onAdClosed() {
            // 通过日志打印广告关闭信息。
            Log.i("@@@", "Ad closed.");
        }

        @Override
        public void onAdClicked() {
            // 通过日志打印广告点击信息。
            Log.i("@@@", "Ad clicked.");
        }

        @Override
        public void onAdOpened() {
            // 通过日志打印广告打开信息。
            Log.i("@@@", "Ad opened.");

        }

        @Override
        public void onAdLoaded() {
            // 通过日志打印广告加载成功信息。
            Log.i("@@@", "Ad loaded.");
        }

        @Override
        public void onAdLeave() {
            // 通过日志打印广告离开信息。
            Log.i("@@@", "Ad Leave.");
        }
    };
}
