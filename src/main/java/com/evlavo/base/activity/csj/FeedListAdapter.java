/*
 * Binds a list of CSJ feed-ad proxies to RecyclerView rows, with null entries standing for
 * ordinary content. getItemViewType picks the row kind from whether the entry is null.
 * onCreateViewHolder builds a padded TextView or an empty FrameLayout for that kind, and
 * onBindViewHolder fills in the text or moves the ad's express view into the frame. The adapter
 * keeps the caller's list itself rather than a copy, so later changes to the list show up only
 * after the adapter is notified.
 */
package com.evlavo.base.activity.csj;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.advert.csj.proxy.CsjNativeAdProxy;

import java.util.List;

/**
 * Rows of the CSJ feed-list demo: a null entry is a plain content row, any other entry shows its
 * feed ad's express view.
 */
public class FeedListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_CONTENT = 0;
    private static final int TYPE_AD = 1;
    private final List<CsjNativeAdProxy> mData;
    private final Context mContext;

    public FeedListAdapter(List<CsjNativeAdProxy> data, Context context) {
        mData = data;
        mContext = context;
    }

    @Override
    public int getItemViewType(int position) {
        // A list of [null, ad, null] gives the types 0, 1, 0.
        return mData.get(position) == null ? TYPE_CONTENT : TYPE_AD;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View row;
        if (viewType == TYPE_AD) {
            row = new FrameLayout(mContext);
        } else {
            TextView text = new TextView(mContext);
            // 16dp converted to pixels: at density 2.0 the padding is 32 px on each side.
            int padding = (int) (16 * mContext.getResources().getDisplayMetrics().density);
            text.setPadding(padding, padding, padding, padding);
            row = text;
        }
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CsjNativeAdProxy ad = mData.get(position);
        // Content rows show a 1-based number, so position 0 reads as item 1.
        if (ad == null) {
            ((TextView) holder.itemView).setText("列表内容 " + (position + 1));
            return;
        }
        FrameLayout adLayout = (FrameLayout) holder.itemView;
        // Clears the view a recycled frame held for an earlier position.
        adLayout.removeAllViews();
        View adView = ad.getExpressAdView();
        // After recycling, the express view may still sit in another row's frame. A view can't
        // have two parents, so it is detached first; otherwise addView would throw.
        if (adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        adLayout.addView(adView);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
