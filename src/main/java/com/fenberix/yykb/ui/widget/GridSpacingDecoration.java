/*
 * Adds horizontal and vertical gaps around the items of a RecyclerView grid and paints those gaps
 * in one color in onDraw. getItemOffsets reserves half the spacing between columns, the full
 * spacing at the outer edges when includeEdge is set, and spacing below items. drawSpacing fills
 * strips on the same sides of each visible child. Both throw UnsupportedOperationException unless
 * the layout manager is a GridLayoutManager.
 */
package com.fenberix.yykb.ui.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    private int horizontalSpacing = 5;
    private int verticalSpacing = 5;
    private boolean includeEdge = true;

    private Paint paint;

    /**
     * Reused for every strip drawn.
     */
    private RectF rect = new RectF();

    public GridSpacingDecoration(int horizontalSpacing, int verticalSpacing, boolean includeEdge, int color) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        this.includeEdge = includeEdge;
        paint = new Paint();
        paint.setColor(color);
    }

    /**
     * Draws up to three strips per child: a left strip in the first column (only with
     * includeEdge), a right strip in every column but the last (and in the last with includeEdge),
     * and a bottom strip; the side strips also extend verticalSpacing below the child.
     */
    private void drawSpacing(Canvas c, View childView, RecyclerView parent, GridLayoutManager manager, boolean includeEdge) {
        boolean left = false, right = includeEdge, bottom = false;

        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) childView.getLayoutParams();
        int childLeft = childView.getLeft(),
                childTop = childView.getTop(),
                childRight = childView.getRight(),
                childBottom = childView.getBottom();
        //画左方格子
        if (lp.getSpanIndex() == 0) left = includeEdge;
        //画右方格子
        if (lp.getSpanIndex() != manager.getSpanCount() - lp.getSpanSize()) right = true;
        int itemPosition = parent.getChildAdapterPosition(childView);
        int itemCount = parent.getAdapter().getItemCount();
        // Same test as the bottom offset in getItemOffsets: with 10 items of span size 1, position
        // 9 gives 1 + 9 = 10 ≤ 10, so its bottom strip is drawn.
        if (lp.getSpanSize() + itemPosition <= itemCount) bottom = true;

        if (left) {
            rect.set(childLeft - horizontalSpacing, childTop, childLeft, childBottom + verticalSpacing);
            c.drawRect(rect, paint);
        }
        if (right) {
            rect.set(childRight, childTop, childRight + horizontalSpacing, childBottom + verticalSpacing);
            c.drawRect(rect, paint);
        }
        if (bottom) {
            rect.set(childLeft, childBottom, childRight, childBottom + verticalSpacing);
            c.drawRect(rect, paint);
        }
    }

    public final boolean hasPaint() {
        return paint != null;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The only constructor always creates the paint, so this check passes for every instance
        // built through it.
        if (hasPaint()) {
            if (!(parent.getLayoutManager() instanceof GridLayoutManager))
                throw new UnsupportedOperationException("只支持GridLayoutManager");
            boolean includeEdge = this.includeEdge;
            for (int i = 0, childCount = parent.getChildCount(); i < childCount; i++) {
                View childView = parent.getChildAt(i);
                drawSpacing(c, childView, parent, (GridLayoutManager) parent.getLayoutManager(), includeEdge);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int offsetLeft = 0, offsetRight = 0, offsetBottom = 0;
        boolean includeEdge = this.includeEdge;
        if (!(parent.getLayoutManager() instanceof GridLayoutManager)) {
            throw new UnsupportedOperationException("只支持GridLayoutManager");
        }
        GridLayoutManager gridLayoutManager = (GridLayoutManager) parent.getLayoutManager();
        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        // With horizontalSpacing 10, three columns and includeEdge set, column 0 gets left 10 and
        // right 5, column 1 gets 5 and 5, and column 2 gets 5 and 10, so neighbouring items end up
        // 10 apart. Without includeEdge the outer 10s become 0. Integer halving drops an odd
        // remainder: spacing 5 gives 2 on each side and 4 between items.
        if (lp.getSpanIndex() > 0) offsetLeft = horizontalSpacing / 2;
        else if (lp.getSpanIndex() == 0 && includeEdge) offsetLeft = horizontalSpacing;

        if (lp.getSpanIndex() == gridLayoutManager.getSpanCount() - lp.getSpanSize()) offsetRight = includeEdge ? horizontalSpacing : 0;
        else offsetRight = horizontalSpacing / 2;

        int itemPosition = parent.getChildAdapterPosition(view);
        int itemCount = parent.getAdapter().getItemCount();
        // No top offset is ever set; an item gets verticalSpacing below it unless spanSize plus
        // its position exceeds the item count.
        if (lp.getSpanSize() + itemPosition > itemCount) offsetBottom = 0;
        else offsetBottom = verticalSpacing;

        outRect.set(offsetLeft, 0, offsetRight, offsetBottom);
    }
}
