// Stand-in for SuperButton (com.allen.library.SuperButton, lygttpod/SuperTextView, not served): a
// button drawn on a rounded solid shape, from the XML attributes sShapeSolidColor and
// sShapeCornersRadius (res/values/libs_attrs.xml); the text comes from android:text.
package com.allen.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.peltenia.basicdemo.R;

public class SuperButton extends AppCompatButton {

    public SuperButton(Context context) {
        this(context, null);
    }

    public SuperButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public SuperButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SuperButton, defStyleAttr, 0);
        if (a.hasValue(R.styleable.SuperButton_sShapeSolidColor)) {
            GradientDrawable shape = new GradientDrawable();
            shape.setColor(a.getColor(R.styleable.SuperButton_sShapeSolidColor, 0));
            shape.setCornerRadius(a.getDimension(R.styleable.SuperButton_sShapeCornersRadius, 0));
            setBackground(shape);
        }
        a.recycle();
    }
}
