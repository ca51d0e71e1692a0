/*
 * Adds a HEIGHT-pixel gap below each row except the last in getItemOffsets, and onDraw fills those
 * gaps using one shared grey Paint.
 */
package com.lanrevo.antipeep.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A thin light-grey line under every row but the last.
 */
public class ColorDividerItemDecoration extends RecyclerView.ItemDecoration {

    private static final int HEIGHT = 1;
    private final Paint paint = new Paint();

    public ColorDividerItemDecoration() {
        paint.setColor(0xFFE5E5E5);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // With 5 items, positions 0 to 3 get the gap and position 4 does not; a view with no
        // adapter position (-1) also gets it.
        if (position < state.getItemCount() - 1) {
            outRect.set(0, 0, 0, HEIGHT);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The last attached child gets no line; each line spans the padded width, from the child's
        // bottom down HEIGHT pixels.
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View child = parent.getChildAt(i);
            c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(), child.getBottom() + HEIGHT, paint);
        }
    }
}
