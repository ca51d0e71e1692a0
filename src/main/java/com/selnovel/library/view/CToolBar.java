/*
 * Lays out four child views in code inside a RelativeLayout at least 48dp tall, then applies the
 * ct_* attributes to them. The constructor must create and add every child before reading the
 * TypedArray, because showBackView, setCenterText and setRightText1 write straight into those
 * views. Sizes are given in dp and converted to pixels by dp(); text sizes are in sp. The listener
 * field is read only when the right text is tapped, so it can be set at any time after
 * construction.
 */
package com.selnovel.library.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selnovel.common.R;

/**
 * Title bar: back arrow, left title, centre title and a right text. The texts and the back arrow
 * come from the ct_* XML attributes or the setters. The back arrow leaves through the host
 * activity's onBackPressed, so the screen's own back handling runs; a tap on the right text goes to
 * the {@link OnCToolBarClickListener}.
 */
public class CToolBar extends RelativeLayout {
    /**
     * Opaque ARGB colour (alpha 0xFF) shared by the three TextViews through text().
     */
    private static final int TEXT_COLOR = 0xFF333333;

    private final ImageView back_iv;
    private final TextView left_tv;
    private final TextView center_tv;
    private final TextView right_tv1;
    /**
     * Null until setOnCToolBarClickListener is called; a tap on the right text is ignored while it
     * is null.
     */
    private OnCToolBarClickListener listener;

    public CToolBar(Context context) {
        this(context, null);
    }

    public CToolBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Pixel height of the bar, e.g. 48dp at density 2.0 gives 96px; it is also the width and
        // height of the square back button.
        int height = dp(48);
        setMinimumHeight(height);

        back_iv = new ImageView(context);
        // A generated id is required because left_tv's RIGHT_OF rule names back_iv by its id.
        back_iv.setId(View.generateViewId());
        back_iv.setImageResource(R.drawable.ic_ctoolbar_back);
        back_iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // 14dp of padding on every side of the 48dp square leaves 20dp for the icon, which
        // CENTER_INSIDE only shrinks to fit and never enlarges.
        back_iv.setPadding(dp(14), dp(14), dp(14), dp(14));
        back_iv.setContentDescription("返回");
        back_iv.setOnClickListener(v -> {
            // findActivity unwraps the context; if no Activity is found, as with an application
            // context, the tap does nothing.
            Activity activity = findActivity(getContext());
            if (activity != null) {
                activity.onBackPressed();
            }
        });
        LayoutParams backLp = new LayoutParams(height, height);
        backLp.addRule(CENTER_VERTICAL);
        addView(back_iv, backLp);

        left_tv = text(16);
        LayoutParams leftLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        leftLp.addRule(RIGHT_OF, back_iv.getId());
        leftLp.addRule(CENTER_VERTICAL);
        addView(left_tv, leftLp);

        center_tv = text(18);
        LayoutParams centerLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Centred against the whole bar, not between the left and right views, so its position
        // does not depend on their widths.
        centerLp.addRule(CENTER_IN_PARENT);
        addView(center_tv, centerLp);

        right_tv1 = text(15);
        right_tv1.setPadding(dp(12), dp(12), dp(16), dp(12));
        right_tv1.setOnClickListener(v -> {
            if (listener != null) {
                listener.onRightTv1Click();
            }
        });
        LayoutParams rightLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightLp.addRule(ALIGN_PARENT_RIGHT);
        rightLp.addRule(CENTER_VERTICAL);
        addView(right_tv1, rightLp);

        // With null attrs, as from the one-argument constructor, every lookup falls back to its
        // default: back arrow shown, all texts null.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CToolBar);
        showBackView(a.getBoolean(R.styleable.CToolBar_ct_showBack, true));
        left_tv.setText(a.getString(R.styleable.CToolBar_ct_leftText));
        setCenterText(a.getString(R.styleable.CToolBar_ct_centerText));
        setRightText1(a.getString(R.styleable.CToolBar_ct_rightText1));
        a.recycle();
    }

    public void showBackView(boolean show) {
        back_iv.setVisibility(show ? VISIBLE : GONE);
    }

    public TextView getLeft_tv() {
        return left_tv;
    }

    public void setCenterText(CharSequence text) {
        center_tv.setText(text);
    }

    /**
     * Private, so only the ct_rightText1 attribute sets it; null or empty text hides the view, so
     * no blank padded tap area is left.
     */
    private void setRightText1(CharSequence text) {
        right_tv1.setText(text);
        right_tv1.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public void setOnCToolBarClickListener(OnCToolBarClickListener listener) {
        this.listener = listener;
    }

    private TextView text(int sp) {
        TextView tv = new TextView(getContext());
        tv.setTextColor(TEXT_COLOR);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setSingleLine(true);
        return tv;
    }

    /**
     * Rounds to the nearest pixel, e.g. 14dp at density 1.5 gives 21px.
     */
    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /**
     * Walks the base-context chain, e.g. a ContextThemeWrapper around an Activity yields that
     * Activity on the second step; a chain without an Activity ends on a non-wrapper and returns
     * null.
     */
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Clicks on the bar that a screen handles itself.
     */
    public static class OnCToolBarClickListener {
        /**
         * No-op default; being a class, subclasses override only the callbacks they need.
         */
        public void onRightTv1Click() {
        }
    }
}
