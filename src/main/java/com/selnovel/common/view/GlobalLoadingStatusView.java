/*
 * A Gloading status view that shows an icon and a message for the loading, empty, failed and
 * success states. The constructor inflates the layout and caches the image and text views.
 * setStatus swaps resources and visibility for each state. In the failed state the whole view
 * becomes the click target, and a click runs the retry task through onClick.
 */
package com.selnovel.common.view;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.billy.android.loading.Gloading;
import com.blankj.utilcode.util.NetworkUtils;
import com.selnovel.common.R;

public class GlobalLoadingStatusView extends LinearLayout implements View.OnClickListener {

    private final ImageView mImageView;
    private final TextView mTextView;
    /**
     * This may be null; onClick then does nothing.
     */
    private final Runnable mRetryTask;

    public GlobalLoadingStatusView(Context context, Runnable retryTask) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.view_global_loading_status, this, true);
        mImageView = findViewById(R.id.image);
        mTextView = findViewById(R.id.text);

        mRetryTask = retryTask;

        // setImageTintList exists only from API 21, so older devices keep the untinted image.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mImageView.setImageTintList(ContextCompat.getColorStateList(context, R.color.colorAccent));
        }
    }

    public void setMsgViewVisibility(boolean visibility) {
        mTextView.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    /**
     * The defaults (str_none text, loading image, no click listener, visible) apply to any state
     * not listed below. A failed load switches to the no-network text and icon when NetworkUtils
     * reports no connection. Only the failed state installs this view as its click listener; every
     * other state sets the listener to null and clears a retry left over from an earlier failure.
     */
    public void setStatus(int state) {
        int textRes = R.string.str_none;
        int imageRes = R.drawable.state_loading;
        OnClickListener clickListener = null;
        boolean isVisibility = true;

        switch (state) {
            case Gloading.STATUS_EMPTY_DATA:
                textRes = R.string.empty;
                imageRes = R.drawable.icon_empty;
                break;
            case Gloading.STATUS_LOAD_FAILED:
                textRes = R.string.load_failed;
                imageRes = R.drawable.icon_failed;
                if (!NetworkUtils.isConnected()) {
                    textRes = R.string.load_failed_no_network;
                    imageRes = R.drawable.icon_no_wifi;
                }
                clickListener = this;
                break;
            case Gloading.STATUS_LOADING:
                textRes = R.string.loading;
                break;
            case Gloading.STATUS_LOAD_SUCCESS:
                // Success hides the whole status view with GONE, so it takes no layout space.
                isVisibility = false;
                break;
        }

        mImageView.setImageResource(imageRes);
        setOnClickListener(clickListener);
        mTextView.setText(textRes);
        setVisibility(isVisibility ? VISIBLE : GONE);
    }

    @Override
    public void onClick(View v) {
        if (mRetryTask != null) {
            mRetryTask.run();
        }
    }

}
