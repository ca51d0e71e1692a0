/*
 * The loading flag is the only state. onScrolled sets it when it calls the listener, and only
 * setLoadingFinish clears it, so a caller that never calls setLoadingFinish gets at most one load
 * request.
 */
package com.evlavo.advert.csj.adapter;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list that asks for more items when it is scrolled to its end, and asks again only after
 * {@link #setLoadingFinish()}.
 */
public class LoadMoreRecyclerView extends RecyclerView {

    public interface LoadMoreListener {
        void onLoadMore();
    }

    private LoadMoreListener mLoadMoreListener;
    private boolean mIsLoading = false;

    public LoadMoreRecyclerView(Context context) {
        super(context);
    }

    public LoadMoreRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadMoreRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setLoadMoreListener(LoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setLoadingFinish() {
        mIsLoading = false;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // dy <= 0 skips upward scrolls and passes with no vertical movement, so only a downward
        // scroll reaching the end triggers a load.
        if (mLoadMoreListener == null || mIsLoading || dy <= 0) {
            return;
        }
        // canScrollVertically(1) is false once the bottom is reached. The flag is set before the
        // listener runs, so a scroll event raised inside onLoadMore cannot fire it again.
        if (!canScrollVertically(1)) {
            mIsLoading = true;
            mLoadMoreListener.onLoadMore();
        }
    }
}
