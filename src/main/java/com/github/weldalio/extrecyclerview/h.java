/*
 * Item decoration that reserves one pixel to the right of and below each child in getItemOffsets,
 * then paints the divider colour into those gaps for each visible child in onDraw.
 */
package com.github.weldalio.extrecyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.ColorRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Grid divider: a one-pixel line in the given colour right of and below every cell.
 */
public class h extends RecyclerView.ItemDecoration {
    private final ColorDrawable divider;

    public h(Context context, @ColorRes int colorRes) {
        divider = new ColorDrawable(context.getResources().getColor(colorRes));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 1, 1);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The vertical strip runs one pixel past the bottom so it meets the horizontal strip
            // at the corner. For a child with right=100, top=0 and bottom=50, the bounds are
            // (100,0,101,51).
            divider.setBounds(child.getRight(), child.getTop(), child.getRight() + 1, child.getBottom() + 1);
            divider.draw(canvas);
            // The horizontal strip covers only the child's width. The corner pixel comes from the
            // vertical strip above.
            divider.setBounds(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + 1);
            divider.draw(canvas);
        }
    }
}
