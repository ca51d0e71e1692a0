/*
 * Full-screen vertical pager that mixes bundled demo videos with rendered draw ads. datas backs
 * the adapter: type 1 rows hold a raw video and a thumbnail, and type 2 rows hold a
 * CsjNativeAdProxy. initData seeds one video row and starts loadDrawAd. The feed callback then
 * appends five random video rows, and each render callback inserts an ad row at a random index
 * from 1 to 5. The ViewPagerLayoutManager listener drives playback: a selected video page plays
 * and shows the top and bottom overlays, ad pages hide them, and a page being left has its video
 * stopped. onDestroy detaches the listener and releases the loader.
 */
package com.evlavo.base.activity.csj;

import android.media.MediaPlayer;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dingmouren.layoutmanagergroup.viewpager.OnViewPagerListener;
import com.dingmouren.layoutmanagergroup.viewpager.ViewPagerLayoutManager;
import com.evlavo.R;
import com.evlavo.advert.csj.CsjAdLoader;
import com.evlavo.advert.csj.CsjSdkInitHelper;
import com.evlavo.advert.csj.adapter.DrawListAdapter;
import com.evlavo.advert.csj.callbacks.CsjDrawCallback;
import com.evlavo.advert.csj.config.CsjAdConfig;
import com.evlavo.advert.csj.proxy.CsjNativeAdProxy;
import com.evlavo.advert.csj.util.UIUtils;
import com.evlavo.base.BaseCommonActivity;
import com.evlavo.bean.AdvMsgBean;
import com.evlavo.db.AdDbHelper;
import com.evlavo.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class CsjDrawAdActivity extends BaseCommonActivity {
    /**
     * First stored advert of type 7, read in initView so it is ready when initData calls
     * loadDrawAd; when it is null, no ad is requested.
     */
    AdvMsgBean bean;
    
    private RecyclerView mRecyclerView;
    private LinearLayout mBottomLayout;
    private RelativeLayout mTopLayout;
    
    /**
     * Adapter positions index this list directly, so the page callbacks read item types from it by
     * position.
     */
    private List<DrawListAdapter.Item> datas = new ArrayList<>();
    
    /**
     * imgs and videos are parallel arrays: one random index picks a matching thumbnail and clip,
     * and their length of 6 bounds that index.
     */
    private int[] imgs = new int[]{R.mipmap.video11, R.mipmap.video11, R.mipmap.video11,
            R.mipmap.video11, R.mipmap.video11, R.mipmap.video11};
    private int[] videos = new int[]{R.raw.video11, R.raw.video11, R.raw.video11,
            R.raw.video11, R.raw.video11, R.raw.video11};
    
    private ViewPagerLayoutManager mLayoutManager;
    private DrawListAdapter mAdapter;
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_cdj_draw_ad;
    }
    
    @Override
    protected void initView() {
        // Requesting a window feature after content is set throws on Android, so the fullscreen
        // flag is added first. The catch lets initView go on.
        try {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        } catch (Throwable th) {
            //ignore
        }
        bean = AdDbHelper.searchFirstAdvertByType(7);
        mRecyclerView = findViewById(R.id.rcv_draw);
        mBottomLayout = (LinearLayout) findViewById(R.id.bottom);
        mTopLayout = findViewById(R.id.top);
        mAdapter = new DrawListAdapter(datas, mContext);
        // Vertical paging shows one item per screen and supplies the page callbacks registered in
        // initListener.
        mLayoutManager = new ViewPagerLayoutManager(this, OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }
    
    @Override
    protected void initData() {
        // The seed row makes sure index 0 exists before any ad callback, and onLayoutComplete
        // reads that index.
        datas.add(new DrawListAdapter.Item(1, null, videos[0], imgs[0]));
        loadDrawAd();
    }
    
    private void loadDrawAd() {
        ToastUtil.showLog("csj feedlist defaultAdvBean :" + bean);
        if (bean == null) {
            return;
        }
        if (!CsjSdkInitHelper.isInited()) {
            ToastUtil.showLog("loadDrawAd ------>穿山甲SDK未初始化，正在进行初始化...");
            CsjSdkInitHelper.init(mContext.getApplicationContext(), bean.getAdAppId(), bean.getPackageName());
        }
        // The position id here is a fixed literal; from the record only the app id and package
        // name are used, for SDK init.
        CsjAdConfig csjAdConfig = new CsjAdConfig.Builder()
                .setType(7)
                .setContext(mContext)
                .setActivity(this)
                .setPosId("948857001")
                .builder();
        CsjAdLoader.get().loadAdv(csjAdConfig, new CsjDrawCallback() {
            @Override
            public void onFeedAdLoad(List<CsjNativeAdProxy> list) {
                ToastUtil.showLog("onFeedAdLoad() ");
                // The received list is not read here; its arrival only adds five extra video rows.
                for (int i = 0; i < 5; i++) {
                    // Math.random()*100 truncates to 0..99 and % 6 maps that to 0..5; for example
                    // 0.47 gives 47 and then index 5.
                    int pos = (int) (Math.random() * 100) % videos.length;
                    datas.add(new DrawListAdapter.Item(1, null, videos[pos], imgs[pos]));
                }
                mAdapter.notifyDataSetChanged();
            }
    
            @Override
            public void onRenderSuccess(CsjNativeAdProxy ads) {
                ToastUtil.showLog("onRenderSuccess() ");
                int pos = ((int) (Math.random() * 100)) % videos.length;
                // Index 0 is raised to 1, so an ad row is never the first page and the range is
                // 1..5; add(pos, …) accepts pos only while datas holds at least pos rows.
                if (pos == 0) {
                    pos++;
                }
                datas.add(pos, new DrawListAdapter.Item(2, ads, -1, -1));
                mAdapter.notifyDataSetChanged();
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
        });
    }
    
    @Override
    protected void initListener() {
        mLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                onLayoutComplete();
            }
    
            @Override
            public void onPageRelease(boolean isNext, int position) {
                ToastUtil.showLog("释放位置:" + position + " 下一页:" + isNext);
                // releaseVideo looks up views by RecyclerView child index, not by adapter
                // position: child 0 when moving to the next page, child 1 when going back.
                int index = 0;
                if (isNext) {
                    index = 0;
                } else {
                    index = 1;
                }
                // Only video rows have a player to stop; ad rows are left alone.
                if (datas.get(position).type == 1) {
                    releaseVideo(index);
                }
            }
    
            @Override
            public void onPageSelected(int position, boolean isBottom) {
                ToastUtil.showLog("选中位置:" + position + "  是否是滑动到底部:" + isBottom);
                if (datas.get(position).type == 1) {
                    // Once a page settles, the selected item is child 0, so playVideo targets that
                    // child.
                    playVideo(0);
                    changeBottomTopLayoutVisibility(true);
                } else if (datas.get(position).type == 2) {
                    changeBottomTopLayoutVisibility(false);
                }
                
            }
        });
    }
    
    /**
     * Applies the same rule as onPageSelected to item 0 once the layout manager reports its first
     * layout.
     */
    private void onLayoutComplete() {
        if (datas.get(0).type == 1) {
            playVideo(0);
            changeBottomTopLayoutVisibility(true);
        } else if (datas.get(0).type == 2) {
            changeBottomTopLayoutVisibility(false);
        }
    }
    
    /**
     * 设置顶部和底部布局显示隐藏
     */
    private void changeBottomTopLayoutVisibility(boolean visiable) {
        mBottomLayout.setVisibility(visiable ? View.VISIBLE : View.GONE);
        mTopLayout.setVisibility(visiable ? View.VISIBLE : View.GONE);
    }
    
    
    /**
     * 播放视频
     *
     * @param position 索引
     */
    private void playVideo(final int position) {
        // No playback is started while the activity is finishing.
        if (isFinishing()) {
            return;
        }
        View itemView = mRecyclerView.getChildAt(0);
        if (itemView == null) {
            return;
        }
        
        FrameLayout frameLayout = itemView.findViewById(R.id.video_layout);
        View view = frameLayout.getChildAt(0);
        // Only a VideoView child is played; other rows, such as ads, pass through untouched.
        if (view != null && view instanceof VideoView) {
            VideoView videoView = (VideoView) view;
            final ImageView imgPlay = itemView.findViewById(R.id.img_play);
            final ImageView imgThumb = itemView.findViewById(R.id.img_thumb);
            // A one-element array lets the anonymous listener store the player, since captured
            // locals must be effectively final.
            final MediaPlayer[] mediaPlayer = new MediaPlayer[1];
            videoView.start();
            // VideoView.setOnInfoListener exists from API 17, so older devices skip the resize and
            // the thumbnail fade.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                videoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                    @Override
                    public boolean onInfo(MediaPlayer player, int what, int extra) {
                        mediaPlayer[0] = player;
                        ToastUtil.showLog("onInfo");
                        // On an info event the clip is set to loop and the thumbnail fades out
                        // over 200 ms to reveal the video.
                        player.setLooping(true);
                        imgThumb.animate().alpha(0).setDuration(200).start();
                        if (player == null || videoView == null) {
                            return false;
                        }
                        int w = player.getVideoWidth();
                        int h = player.getVideoHeight();
                        ToastUtil.showLog("video size : w = " + w + " ; h = " + h);
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) videoView.getLayoutParams();
                        if (w > 0 && h > 0 && params != null) {
                            int[] sizes = UIUtils.getScreenSize(getApplicationContext());
                            // The video is scaled to the screen height (sizes[1]) with its aspect
                            // ratio kept, then centred by a negative left margin; for example,
                            // 720×1280 on a 1080×2340 screen gives width 1316 and leftMargin -118.
                            params.width = w * sizes[1] / h;
                            params.height = sizes[1];
                            params.leftMargin = -(params.width - sizes[0]) / 2;
                            videoView.setLayoutParams(params);
                        }
                        return false;
                    }
                });
            }
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    ToastUtil.showLog("onPrepared");
                }
            });
            
            // Each tap toggles playback; the play icon fades in while paused and out while
            // playing.
            imgPlay.setOnClickListener(new View.OnClickListener() {
                boolean isPlaying = true;
                
                @Override
                public void onClick(View v) {
                    if (videoView.isPlaying()) {
                        ToastUtil.showLog("isPlaying:" + videoView.isPlaying());
                        imgPlay.animate().alpha(1).start();
                        videoView.pause();
                        isPlaying = false;
                    } else {
                        ToastUtil.showLog("isPlaying:" + videoView.isPlaying());
                        imgPlay.animate().alpha(0).start();
                        videoView.start();
                        isPlaying = true;
                    }
                }
            });
        }
        
    }
    
    
    /**
     * 释放视频
     *
     * @param index 索引
     */
    private void releaseVideo(int index) {
        if (isFinishing()) {
            return;
        }
        // index is a child position among the attached views; if there is no such child, there is
        // nothing to release.
        View itemView = mRecyclerView.getChildAt(index);
        if (itemView == null) {
            return;
        }
        FrameLayout fl = (FrameLayout) itemView.findViewById(R.id.video_layout);
        if (fl == null) {
            return;
        }
        View view = fl.getChildAt(0);
        if (view instanceof VideoView) {
            VideoView videoView = (VideoView) fl.getChildAt(0);
            ImageView img = itemView.findViewById(R.id.img_thumb);
            ImageView imgPlay = itemView.findViewById(R.id.img_play);
            if (videoView != null) {
                // Stopping playback, restoring the opaque thumbnail and hiding the play icon
                // return the page to its unplayed look for when it is shown again.
                videoView.stopPlayback();
                img.animate().alpha(1).start();
                imgPlay.animate().alpha(0).start();
            }
        }
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mLayoutManager != null) {
            // Detaching the listener stops page callbacks from reaching views after the activity
            // is gone.
            mLayoutManager.setOnViewPagerListener(null);
        }
        CsjAdLoader.get().releaseAd();
        
    }
}
