/*
 * Builds a screen with an image carousel fed from locally stored banner records, one banner ad in
 * a container, and buttons that open the ad demo screen for each platform. onCreateView inflates
 * the layout and captures the host activity and context. Then initViews sets up the carousel, the
 * button listeners and the banner ad, in that order. A carousel click hands its record to
 * BannerUtils with this fragment as the callback, so goInnerPage receives any in-app destination.
 * Every lifecycle override except onCreateView only calls the superclass.
 */
package com.evlavo.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.evlavo.R;
import com.evlavo.banner.BannerImageInfo;
import com.evlavo.banner.BannerInnerPageCallBack;
import com.evlavo.banner.BannerUtils;
import com.evlavo.base.activity.csj.CsjMainActivity;
import com.evlavo.base.activity.gdt.GDTMainActivity;
import com.evlavo.base.activity.hw.HwMainActivity;
import com.evlavo.base.activity.ks.KsMainActivity;
import com.evlavo.bean.AdParamsBean;
import com.evlavo.bean.AdvMsgBean;
import com.evlavo.bean.StBannerBean;
import com.evlavo.db.AdDbHelper;
import com.evlavo.helper.ad.AdLoadHelper;
import com.evlavo.utils.AdRequestUtils;
import com.evlavo.utils.ToastUtil;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.entity.LocalImageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播和广告位
 */
public class AdvertFragment extends Fragment implements BannerInnerPageCallBack {


    /**
     * Carousel view from the inflated layout. If the layout has no R.id.iv_banner it stays null
     * and initBanner skips all carousel setup.
     */
    private XBanner mXBanner;

    /**
     * Captured once in onCreateView; the click handlers, ad loading and activity launches read
     * these fields.
     */
    protected FragmentActivity mActivity;
    protected Context mContext;
    private View mRootView;

    /**
     * Receives the banner ad view that AdLoadHelper loads in initBanner's sibling step,
     * initBannerAdv.
     */
    private FrameLayout adContainer;


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    public static Fragment getInstance() {
        return new AdvertFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mRootView = inflater.inflate(R.layout.fragment_adv, container, false);
        mActivity = getActivity();
        mContext = getContext();

        // mRootView must already be set here, because initListeners looks up its buttons through
        // the field rather than the passed view.
        initViews(mRootView);
        return mRootView;
    }

    private void initViews(View view) {
        initBanner(view);
        initListeners();
        initBannerAdv(view);
    }

    private void initBanner(View view) {
        mXBanner = (XBanner) view.findViewById(R.id.iv_banner);
        if (mXBanner != null) {
            // A null or empty result falls back to one local placeholder image, so the carousel
            // always has at least one page.
            List<StBannerBean> list = AdDbHelper.searchSelfBanner();
            if (list == null || list.size() <= 0) {
                List<LocalImageInfo> localImages = new ArrayList<>();
                localImages.add(new LocalImageInfo(R.mipmap.add_icon));
                mXBanner.setBannerData(localImages);
            } else {
                Log.d("xxxxx", "list" + ".size " + list.size());
                // Each record is wrapped in BannerImageInfo, so the click and load callbacks can
                // get the StBannerBean back through getXBannerUrl.
                List<BannerImageInfo> infos = new ArrayList<>();

                for (StBannerBean bean : list) {
                    BannerImageInfo bannerImageInfo = new BannerImageInfo(bean);
                    infos.add(bannerImageInfo);
                }
                mXBanner.setBannerData(infos);

            }

            // Only remote banner pages react to clicks; the placeholder page is a LocalImageInfo
            // and is ignored. A click routes through BannerUtils, with this fragment as the
            // goInnerPage receiver, and reports a play_click event keyed by the record's ad id.
            mXBanner.setOnItemClickListener((banner, model, itemView, position) -> {
                if (model instanceof BannerImageInfo) {
                    StBannerBean stBannerBean = (StBannerBean) ((BannerImageInfo) model).getXBannerUrl();
                    BannerUtils.get().clickBanner(mActivity, stBannerBean, getUserId(), "getUserInfoFromAndroid", this);
                    AdRequestUtils.get().reportAdData(AdvertFragment.this, mContext.getApplicationContext(), "play_click", stBannerBean.getAdId());
                }
            });

            // 已上报展示的轮播项，避免重复上报
            List<StBannerBean> reportedData = new ArrayList<>();
            // The carousel calls this each time it binds a page, which repeats as it loops.
            // reportedData limits the show report to the first bind of each record, and its
            // contains check compares records with StBannerBean.equals.
            mXBanner.loadImage((banner, model, itemView, position) -> {
                ImageView imageView = (ImageView) itemView;
                if (model instanceof BannerImageInfo) {
                    StBannerBean stBannerBean = (StBannerBean) ((BannerImageInfo) model).getXBannerUrl();

                    Glide.with(itemView.getContext()).load(stBannerBean.getImg()).into(imageView);
                    if (!reportedData.contains(stBannerBean)) {
                        reportedData.add(stBannerBean);
                        BannerUtils.get().showBanner(mContext, mXBanner, stBannerBean.getImg());
                    }
                } else if (model instanceof LocalImageInfo) {
                    // The placeholder model holds a drawable resource id, which is unboxed to int
                    // and loaded by Glide.
                    int imageResId = (int) ((LocalImageInfo) model).getXBannerUrl();
                    Glide.with(itemView.getContext()).load(imageResId).into(imageView);
                }
            });

            // Pages change every 2500 ms. Auto play starts only after the data and both callbacks
            // are in place.
            mXBanner.setAutoPalyTime(2500);
            mXBanner.startAutoPlay();
        }


    }

    private void initBannerAdv(View view) {

        adContainer = (FrameLayout) view.findViewById(R.id.banner_container);
        // Looks up a single record with the arguments 2, the banner ad site and 1. When nothing
        // matches, no ad is loaded and the container stays as laid out.
        AdvMsgBean bean = AdDbHelper.searchSingleAdvertByType(2, AdDbHelper.BANNER_AD_ADSITE, 1);
        if (bean != null) {
            AdParamsBean adParamsBean = new AdParamsBean.Builder()
                    .setActivity(mActivity)
                    .setContext(mActivity)
                    .setModel(bean)
                    .setContainer(adContainer)
                    .build();
            // No completion callback is passed, so this fragment does not react to the banner ad's
            // result.
            AdLoadHelper.get().loadAdv(adParamsBean, null);
        }
    }

    private void initListeners() {
        // Each button opens its own platform's ad activity on top of the host activity.
        mRootView.findViewById(R.id.tv_csj_ad).setOnClickListener(v -> testCsjAd());
        mRootView.findViewById(R.id.tv_ks_ad).setOnClickListener(v -> testKsAd());
        mRootView.findViewById(R.id.tv_gdt_ad).setOnClickListener(v -> testGdtAd());
        mRootView.findViewById(R.id.tv_hw_ad).setOnClickListener(v -> testHwAd());
    }

    private void testCsjAd() {
        Intent intent = new Intent(mActivity, CsjMainActivity.class);
        startActivity(intent);
    }

    private void testKsAd() {
        Intent intent = new Intent(mActivity, KsMainActivity.class);
        startActivity(intent);
    }


    private void testGdtAd() {
        Intent intent = new Intent(mActivity, GDTMainActivity.class);
        startActivity(intent);
    }

    private void testHwAd() {
        Intent intent = new Intent(mActivity, HwMainActivity.class);
        startActivity(intent);
    }

    /**
     * Returns a fixed string, which clickBanner receives as the user id.
     */
    private String getUserId() {
        return "952701";
    }

    @Override
    public void goInnerPage(String innerType) {
        // Shows the requested inner page type in a toast; no navigation happens here.
        ToastUtil.s(mContext.getApplicationContext(), "跳转的内部页面type为：" + innerType);
    }





    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();

    }



    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

}
