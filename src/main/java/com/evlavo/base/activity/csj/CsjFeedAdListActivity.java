/*
 * Scrolling list that grows in blocks of placeholder rows, with feed ads scattered into them. A
 * load runs at the end of initListener, on a tap of mTvLoadMore, and whenever the load-more list
 * asks for more. Each load takes the first stored type 1 advert, starts the ad SDK if needed, and
 * hands a type 9 config plus the list view to the shared CsjAdLoader. When ads arrive,
 * mCsjFeedListCallback appends LIST_ITEM_COUNT null rows and puts each ad into a random free row
 * of that new block. onDestroy releases the loader.
 */
package com.evlavo.base.activity.csj;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evlavo.R;
import com.evlavo.advert.csj.CsjAdLoader;
import com.evlavo.advert.csj.CsjSdkInitHelper;
import com.evlavo.advert.csj.adapter.LoadMoreRecyclerView;
import com.evlavo.advert.csj.callbacks.CsjFeedListCallback;
import com.evlavo.advert.csj.config.CsjAdConfig;
import com.evlavo.advert.csj.proxy.CsjNativeAdProxy;
import com.evlavo.base.BaseCommonActivity;
import com.evlavo.bean.AdvMsgBean;
import com.evlavo.db.AdDbHelper;
import com.evlavo.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class CsjFeedAdListActivity extends BaseCommonActivity {
    
    private LoadMoreRecyclerView mLoadMoreRecyclerView;
    private FeedListAdapter mLoadMoreAdapter;
    private TextView mTvLoadMore;
    
    /**
     * 存放列表数据
     */
    private List<CsjNativeAdProxy> mData;
    
    /**
     * 每次加载新增的列表条数
     */
    private static final int LIST_ITEM_COUNT = 15;
    
    private static final int AD_POSITION = 3;
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_cdj_feed_list_ad;
    }
    
    @Override
    protected void initView() {
        mLoadMoreRecyclerView = findViewById(R.id.feed_ad_list);
        mLoadMoreRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mTvLoadMore = (TextView) findViewById(R.id.tv_feed_list_ad);
        // The adapter is built on this same list, so rows added by the load callback show once the
        // adapter is notified; null entries are placeholder rows and non-null entries are ads.
        mData = new ArrayList<>();
        mLoadMoreAdapter = new FeedListAdapter(mData, mContext);
        mLoadMoreRecyclerView.setAdapter(mLoadMoreAdapter);
    }
    
    @Override
    protected void initData() {
    
    }
    
    @Override
    protected void initListener() {
        mTvLoadMore.setOnClickListener(view -> LoadFeedListAd());
        //loadmore component
        mLoadMoreRecyclerView.setLoadMoreListener(() -> LoadFeedListAd());
        // The first load starts here, after initView has attached the adapter and both load
        // triggers are wired.
        LoadFeedListAd();
    }
    
    private void LoadFeedListAd() {
        AdvMsgBean defaultAdvBean = AdDbHelper.searchFirstAdvertByType(1);
        ToastUtil.showLog("csj feedlist defaultAdvBean :" + defaultAdvBean);
        if (defaultAdvBean == null) {
            return;
        }
        if (!CsjSdkInitHelper.isInited()) {
            ToastUtil.showLog("loadFeedAd ------>穿山甲SDK未初始化，正在进行初始化...");
            CsjSdkInitHelper.init(mContext.getApplicationContext(), defaultAdvBean.getAdAppId(), defaultAdvBean.getPackageName());
        }
        //feed ad config
        CsjAdConfig csjAdConfig = new CsjAdConfig.Builder()
                .setType(9)
                .setContext(mContext)
                .setActivity(this)
                .setPosId(defaultAdvBean.getAdCodeId())
                .builder();
        // Every load reuses the same callback field, so each batch of ads lands through
        // mCsjFeedListCallback.
        CsjAdLoader.get().loadAdv(csjAdConfig, mLoadMoreRecyclerView, mCsjFeedListCallback);
    }
    
    
    private CsjFeedListCallback mCsjFeedListCallback = new CsjFeedListCallback() {
        @Override
        public void onFeedAdLoad(List<CsjNativeAdProxy> list) {
            ToastUtil.showLog("onFeedAdLoad() ");
            // Placeholders are added even when the list is empty, so every completed load
            // lengthens the list by 15 rows.
            for (int i = 0; i < LIST_ITEM_COUNT; i++) {
                mData.add(null);
            }
            // startPosition is the size after appending, so the new block runs from
            // startPosition-15 to startPosition-1: 0..14 on the first load and 15..29 on the
            // second.
            int startPosition = mData.size();
            for (CsjNativeAdProxy ads : list) {
                int position;
                // A slot already holding an ad is drawn again, so no ad overwrites another.
                do {
                    // For example, a random 0.5 gives 7, and with startPosition 30 the slot is 7 +
                    // 30 - 15 = 22. A free slot has to remain, so one load can place at most
                    // LIST_ITEM_COUNT ads.
                    position = (int) (Math.random() * LIST_ITEM_COUNT) + startPosition - LIST_ITEM_COUNT;
                } while (mData.get(position) != null);
                mData.set(position, ads);
                // The adapter is refreshed after each placed ad rather than once per load.
                mLoadMoreAdapter.notifyDataSetChanged();
            }
        
        }
        
        @Override
        public void onAdClicked(int type) {
            ToastUtil.showLog("onAdClicked() ,type :" + type);
        }
        
        @Override
        public void onAdSkip() {
            ToastUtil.showLog("onAdSkip() ");
        }
        
        @Override
        public void onAdClose() {
            ToastUtil.showLog("onAdClose() ");
        }
        
        @Override
        public void onError(int code, String message) {
    
        }
    };
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mData != null) {
            for (CsjNativeAdProxy ad : mData) {
            }
        }
        // Whatever the loader holds is released through the shared instance from get().
        CsjAdLoader.get().releaseAd();
    }
}
