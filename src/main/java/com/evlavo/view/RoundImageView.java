/*
 * Image view that clips its drawing to a circle or to a rounded rectangle, picked by the type and
 * radius XML attributes read in the constructor. onSizeChanged and onLayout keep the float width
 * and height current, and onDraw builds a clip path from them before the parent draws the image.
 * Size changes also rebuild srcRectF from the current mode.
 */
package com.evlavo.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.evlavo.R;

public class RoundImageView extends AppCompatImageView {

    /**
     * 不设置
     */
    private static final int MODE_NONE = 0;
    /**
     * 圆形
     */
    private static final int MODE_CIRCLE = 1;
    /**
     * 圆角矩形
     */
    private static final int MODE_ROUND = 2;

    /**
     * 当前模式
     */
    private int currMode;

    /**
     * 圆角半径
     */
    private int currRound = dp2px(4);


    /**
     * Border圆角半径
     */
    private int cornerTopLeftRadius;
    /**
     * The corner fields are read only by calculateRadii, and only when currRound is zero or less.
     */
    private int cornerTopRightRadius;
    private int cornerBottomLeftRadius;
    private int cornerBottomRightRadius;

    private RectF srcRectF = new RectF();
    /**
     * Eight entries give an x and y radius for each corner in the order top-left, top-right,
     * bottom-right, bottom-left.
     */
    private float[] borderRadii = new float[8];
    private float[] srcRadii = new float[8];


    /**
     * Kept as floats for path math; set in both onSizeChanged and onLayout so they match the
     * current bounds.
     */
    float width, height;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Below API 18, clipPath is not supported with hardware acceleration, so the view falls
        // back to a software layer there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView,defStyleAttr, 0);
        // A missing type attribute means MODE_NONE; values other than 1 and 2 also draw without
        // clipping.
        this.currMode = ta.hasValue(R.styleable.RoundImageView_type) ? ta.getInt(R.styleable.RoundImageView_type, MODE_NONE) : MODE_NONE;
        // The radius attribute is converted to whole pixels; without it the 4dp default set at
        // field initialization stays.
        this.currRound = ta.hasValue(R.styleable.RoundImageView_radius) ? ta.getDimensionPixelSize(R.styleable.RoundImageView_radius, currRound) : currRound;
        // The TypedArray goes back to the pool and must not be read after this.
        ta.recycle();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        // Needs currMode from the constructor and the new width and height just stored.
        initSrcRectF();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        width = getWidth();
        height = getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        //生成的Bitmap图片背景设置为透明色
        paint.setColor(Color.TRANSPARENT);

        // With MODE_NONE no clip is set, so the image is drawn unchanged.
        if(currMode != MODE_NONE){
            if (MODE_CIRCLE == currMode) {
                Path path = new Path();
                // The radius is half the shorter side, so the circle fits the view either way.
                path.addCircle(width / 2f, height / 2f, Math.min(width, height) / 2f, Path.Direction.CW);
                canvas.drawPaint(paint);
                // 设置画布的画笔过滤器，抗锯齿的优先级高
                canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
                // The clip is set before super.onDraw, so the image the parent draws is confined
                // to the circle.
                canvas.clipPath(path);

            } else if (MODE_ROUND == currMode && width > currRound && height > currRound) {
                Path path = new Path();
                // The path traces the edges clockwise from (r,0), turning each corner with a
                // quadratic curve whose control point is the sharp corner; for 100x50 with r=8 the
                // top edge runs from (8,0) to (92,0) and curves down to (100,8).
                path.moveTo(currRound, 0);
                path.lineTo(width - currRound, 0);
                path.quadTo(width, 0, width, currRound);
                path.lineTo(width, height - currRound);
                path.quadTo(width, height, width - currRound, height);
                path.lineTo(currRound, height);
                path.quadTo(0, height, 0, height - currRound);
                path.lineTo(0, currRound);
                path.quadTo(0, 0, currRound, 0);
                canvas.drawPaint(paint);
                // 设置画布的画笔过滤器，抗锯齿的优先级高
                canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
                canvas.clipPath(path);
            }
        }
        super.onDraw(canvas);
    }


    /**
     * 初始化 src图形坐标
     */
    private void initSrcRectF() {
        // A circle uses the centered square of side min(width,height); a 100x60 view gives min 30
        // and the rect (20,0,80,60).
        if (MODE_CIRCLE == currMode) {
            float min = Math.min(width, height) / 2.0f;
            srcRectF.set(width / 2.0f - min, height / 2.0f - min, width / 2.0f + min, height / 2.0f + min);
        } else {
            srcRectF.set(0, 0, width, height);
        }
    }


    /**
     * A positive currRound sets all eight border radii to it and the src radii to half; 12px gives
     * 12 and 6.
     */
    private void calculateRadii() {
        // 如果没有自定义属性 则使用全局配置
        if (currRound > 0) {
            for (int i = 0; i < borderRadii.length; i++) {
                borderRadii[i] = currRound;
                srcRadii[i] = currRound / 2f;
            }
            return;
        }

        borderRadii[0] = borderRadii[1] = cornerTopLeftRadius;
        borderRadii[2] = borderRadii[3] = cornerTopRightRadius;
        borderRadii[4] = borderRadii[5] = cornerBottomRightRadius;
        borderRadii[6] = borderRadii[7] = cornerBottomLeftRadius;

        srcRadii[0] = srcRadii[1] = cornerTopLeftRadius / 2f;
        srcRadii[2] = srcRadii[3] = cornerTopRightRadius / 2f;
        srcRadii[4] = srcRadii[5] = cornerBottomRightRadius / 2f;
        srcRadii[6] = srcRadii[7] = cornerBottomLeftRadius / 2f;
    }


    /**
     * Scales dp by the screen density and truncates toward zero; 4dp at density 1.5 gives 6px.
     */
    private int dp2px(float dpVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal, getResources().getDisplayMetrics());
    }
}
