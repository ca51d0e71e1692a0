// Stand-in for SuperTextView (com.allen.library.SuperTextView, lygttpod/SuperTextView, not served):
// a settings row with a left, a centre and a right text, set from the XML attributes
// sLeftTextString / sCenterTextString / sRightTextString (res/values/libs_attrs.xml) or in code.
package com.allen.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peltenia.basicdemo.R;

public class SuperTextView extends RelativeLayout {

    private final TextView mLeft;
    private final TextView mCenter;
    private final TextView mRight;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mLeft = addText(ALIGN_PARENT_START);
        mCenter = addText(CENTER_IN_PARENT);
        mRight = addText(ALIGN_PARENT_END);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SuperTextView, defStyleAttr, 0);
        mLeft.setText(a.getString(R.styleable.SuperTextView_sLeftTextString));
        mCenter.setText(a.getString(R.styleable.SuperTextView_sCenterTextString));
        mRight.setText(a.getString(R.styleable.SuperTextView_sRightTextString));
        a.recycle();
    }

    private TextView addText(int rule) {
        TextView tv = new TextView(getContext());
        tv.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.addRule(rule);
        addView(tv, lp);
        return tv;
    }

    public SuperTextView setRightString(CharSequence text) {
        mRight.setText(text);
        return this;
    }
}
