/*
 * Draws a RoundImageView filled with a red ColorDrawable into a 100 by 100 bitmap and compares
 * single pixels. This checks in actual rendering that the circle type clears the corners, which
 * the none type leaves filled.
 */
package com.evlavo.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.evlavo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RoundImageViewTest {

    private Bitmap draw(String type) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.type, type).build();
        RoundImageView view = new RoundImageView(activity, attrs);
        view.setImageDrawable(new ColorDrawable(Color.RED));
        // Measuring and laying out at exactly 100 pixels gives the view the same size as the
        // bitmap, so pixel coordinates match between them.
        view.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 100, 100);
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        // This canvas produces real pixels because the class runs in native graphics mode, so
        // getPixel reads rendered colours.
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void circleTypeClipsTheCornersAndKeepsTheCentre() {
        Bitmap circle = draw("circle");
        // Pixel (1,1) lies outside the circle inscribed in the square: its distance from the
        // centre, about 69, exceeds the radius of 50. Pixel (50,50) is the centre itself.
        assertEquals(Color.TRANSPARENT, circle.getPixel(1, 1));
        assertEquals(Color.RED, circle.getPixel(50, 50));
        // With type none the same corner stays red, so the cleared corner comes from the circle
        // type and not from the drawable.
        assertEquals(Color.RED, draw("none").getPixel(1, 1));
    }
}
