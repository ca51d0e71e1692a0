/*
 * RecyclerView calls getItemViewType, onCreateViewHolder and onBindViewHolder. Holders are built
 * entirely in code, and both view types get the same view tree, so the type only separates reuse
 * pools. Each bind empties the video layout, then fills it with either the ad's express view or a
 * new VideoView of a raw resource, and shows or hides the thumbnail and play icon to match. The
 * adapter itself never starts playback.
 */
package com.evlavo.advert.csj.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.R;
import com.evlavo.advert.csj.proxy.CsjNativeAdProxy;

import java.util.List;

/**
 * Full-screen pages of a draw (vertical video) list: type 1 is a local video with its thumbnail and
 * play icon, type 2 a draw ad. The video or ad sits as child 0 of R.id.video_layout.
 */
public class DrawListAdapter extends RecyclerView.Adapter<DrawListAdapter.ViewHolder> {
    private final List<Item> mDatas;
    private final Context mContext;

    public DrawListAdapter(List<Item> datas, Context context) {
        mDatas = datas;
        mContext = context;
    }

    @Override
    public int getItemViewType(int position) {
        // The item's type number is passed straight through as the view type, so 1 and 2 get
        // separate holder pools.
        return mDatas.get(position).type;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The root fills the list, giving one page per screen. Children get R.id values so the
        // ViewHolder can find them with findViewById.
        FrameLayout root = new FrameLayout(mContext);
        root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        FrameLayout videoLayout = new FrameLayout(mContext);
        videoLayout.setId(R.id.video_layout);
        root.addView(videoLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Children are added after the video layout, so the thumbnail and then the play icon are
        // drawn above it.
        ImageView thumb = new ImageView(mContext);
        thumb.setId(R.id.img_thumb);
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        root.addView(thumb, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView play = new ImageView(mContext);
        play.setId(R.id.img_play);
        play.setImageResource(android.R.drawable.ic_media_play);
        root.addView(play, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Item item = mDatas.get(position);
        // A recycled holder still holds the previous video or ad view, so it is cleared first.
        holder.videoLayout.removeAllViews();
        // A type 2 item whose ad is null falls through to the video branch and uses its videoId
        // and imgId.
        if (item.type == 2 && item.ad != null) {
            View adView = item.ad.getExpressAdView();
            // The express view may still sit in another page from an earlier bind. A view can have
            // only one parent, so addView would throw without this detach.
            if (adView.getParent() instanceof ViewGroup) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            holder.videoLayout.addView(adView);
            holder.thumb.setVisibility(View.GONE);
            holder.play.setVisibility(View.GONE);
        } else {
            // A new VideoView is made on every bind; the previous one was removed just above.
            VideoView videoView = new VideoView(mContext);
            videoView.setVideoURI(Uri.parse("android.resource://" + mContext.getPackageName() + "/" + item.videoId));
            holder.videoLayout.addView(videoView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
            holder.thumb.setImageResource(item.imgId);
            holder.thumb.setVisibility(View.VISIBLE);
            holder.play.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final FrameLayout videoLayout;
        final ImageView thumb;
        final ImageView play;

        ViewHolder(View itemView) {
            super(itemView);
            videoLayout = itemView.findViewById(R.id.video_layout);
            thumb = itemView.findViewById(R.id.img_thumb);
            play = itemView.findViewById(R.id.img_play);
        }
    }

    /**
     * Holds one page's data: a type 2 page uses ad, a type 1 page uses videoId and imgId.
     */
    public static class Item {
        /** 1 local video, 2 draw ad */
        public int type;
        public CsjNativeAdProxy ad;
        public int videoId;
        public int imgId;

        public Item(int type, CsjNativeAdProxy ad, int videoId, int imgId) {
            this.type = type;
            this.ad = ad;
            this.videoId = videoId;
            this.imgId = imgId;
        }
    }
}
