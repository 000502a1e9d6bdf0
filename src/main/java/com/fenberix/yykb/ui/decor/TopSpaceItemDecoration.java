/*
 * Adds a gap above the item at adapter position 0 and paints it with a color, transparent by
 * default. The gap height is topSpace pixels, converted once through DensityUtils.dp2px, with 8 as
 * the default input.
 */
package com.fenberix.yykb.ui.decor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenberix.yykb.utils.DensityUtils;

/**
 * Adds a space above the first item of a RecyclerView and fills it with a color.
 */
public class TopSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int topSpace;

    private Drawable divider;

    public TopSpaceItemDecoration(Context context) {
        topSpace = DensityUtils.dp2px(context, 8.0F);
        divider = new ColorDrawable(Color.TRANSPARENT);
    }

    /**
     * The size argument goes through dp2px, the same as the default of 8.
     */
    public TopSpaceItemDecoration(Context context, int px) {
        topSpace = DensityUtils.dp2px(context, px);
        divider = new ColorDrawable(Color.TRANSPARENT);
    }

    /**
     * Delegates for the size, then replaces the transparent drawable with the given color.
     */
    public TopSpaceItemDecoration(Context context, @ColorInt int dividerColor, int px) {
        this(context, px);
        divider = new ColorDrawable(dividerColor);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The super call leaves outRect all zero, so every other item gets no offset.
        super.getItemOffsets(outRect, view, parent, state);
        if(parent.getChildAdapterPosition(view) == 0){
            outRect.set(0, topSpace, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // Paints above the first child in layout order, from its top minus topSpace down to its
        // top. Left and right are taken from that child's padding and width.
        View childView = parent.getChildAt(0);
        if(childView != null){
            final int left = childView.getPaddingLeft();
            final int right = childView.getWidth() - childView.getPaddingRight();
            final int top = childView.getTop() - topSpace;
            final int bottom = childView.getTop();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

}
