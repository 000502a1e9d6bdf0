/*
 * Draws a solid divider after each item of a linear RecyclerView and reserves room for it.
 * getItemOffsets adds dividerSize pixels below each item in vertical mode, or to its right in
 * horizontal mode. onDraw paints the divider into that gap for every child currently laid out, so
 * the offset and the drawing must use the same size and side. The size is given in dp and
 * converted to pixels once, in the constructor.
 */
package com.fenberix.yykb.ui.decor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenberix.yykb.R;
import com.fenberix.yykb.utils.DensityUtils;

/**
 * A {@link RecyclerView.ItemDecoration} used to draw item dividers,
 * works with a {@link RecyclerView}
 *
 */

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Only LinearLayoutManager.HORIZONTAL or VERTICAL, as setOrientation enforces; it picks both
     * the side of the gap and the draw method.
     */
    private int orientation;

    private int dividerSize;

    private Drawable divider;

    /**
     * The color comes from the app's divider color resource; the other constructor takes a color
     * value directly.
     */
    public DividerItemDecoration(Context context, int orientation, float dividerSizeDp) {
        this.divider = new ColorDrawable(context.getResources().getColor(R.color.ydg_divide));
        this.dividerSize = DensityUtils.dp2px(context, dividerSizeDp);
        setOrientation(orientation);
    }

    public DividerItemDecoration(Context context, int orientation, @ColorInt int dividerColor,
                                 float dividerSizeDp) {
        this.divider = new ColorDrawable(dividerColor);
        this.dividerSize = DensityUtils.dp2px(context, dividerSizeDp);
        setOrientation(orientation);
    }

    /**
     * Sets the orientation for this divider. This should be called if
     * {@link RecyclerView.LayoutManager} changes orientation.
     *
     * @param orientation {@link LinearLayoutManager#HORIZONTAL} or
     * {@link LinearLayoutManager#VERTICAL}
     */
    public void setOrientation(int orientation) {
        // Any other value throws before the field changes, so a bad call keeps the previous
        // orientation, and a constructor given one fails.
        if (orientation != LinearLayoutManager.HORIZONTAL && orientation != LinearLayoutManager.VERTICAL) {
            throw new IllegalArgumentException("invalid orientation");
        }
        this.orientation = orientation;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawVertical(canvas, parent);
        } else {
            drawHorizontal(canvas, parent);
        }
    }

    /**
     * The band spans the parent's width inside its padding. Example: a child bottom of 100, bottom
     * margin of 4 and dividerSize of 2 give a band from y 104 to 106.
     */
    public void drawVertical(Canvas canvas, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                    child.getLayoutParams();
            // Adding the margin starts the band below the child's margin rather than over it.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + dividerSize;
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
    }

    /**
     * Mirror of drawVertical: a band right of each child's right margin, spanning the parent's
     * height inside its padding.
     */
    public void drawHorizontal(Canvas canvas, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                    child.getLayoutParams();
            final int left = child.getRight() + params.rightMargin;
            final int right = left + dividerSize;
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
    }

    /**
     * Every item, including the last, gets the gap, which matches the draw loops that also paint
     * after the last child.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, dividerSize);
        } else {
            outRect.set(0, 0, dividerSize, 0);
        }
    }
}
