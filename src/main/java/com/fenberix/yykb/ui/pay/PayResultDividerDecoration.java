/*
 * Draws a dashed line one dp tall under the goods rows of the pay-result list and reserves room
 * for it. getItemOffsets adds dividerHeight below each row of view type 2 or 4 that is not at a
 * header position. onDraw then paints the dashed drawable into that gap for each visible child.
 * Both methods cast the adapter, so the RecyclerView must use a PayResultMultipleAdapter.
 */
package com.fenberix.yykb.ui.pay;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenberix.yykb.ui.widget.DashedBorderDrawable;
import com.fenberix.yykb.utils.DensityUtils;

/**
 * 支付结果Divider
 */
class PayResultDividerDecoration extends RecyclerView.ItemDecoration {

    final PayResultActivity activity;
    int dividerHeight;
    Drawable dividerDrawable;

    PayResultDividerDecoration(PayResultActivity activity) {
        this.activity = activity;
        // Converted to pixels once, and used both as the reserved gap and as the drawn height.
        dividerHeight = DensityUtils.dpToPx(activity.getContext(), 1.0F);
        dividerDrawable = new DashedBorderDrawable(activity.getContext());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        int childCount = parent.getChildCount();
        PayResultMultipleAdapter adapter = (PayResultMultipleAdapter) parent.getAdapter();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            // Child i shows the row at its adapter position, which differs from i once scrolled.
            int pos = parent.getChildAdapterPosition(view);
            int viewType = adapter.getItemViewType(pos);
            // The two checks differ: here a type-2 row is skipped only at the success header and a
            // type-4 row only at the failure header, while getItemOffsets skips both header
            // positions for either type.
            if ((viewType == 2 && pos != adapter.getSuccHeaderPosition())
                    || (viewType == 4 && pos != adapter.getFailHeaderPosition())) {
                if (view != null) {
                    int top = view.getBottom();
                    int left = view.getLeft();
                    int right = view.getRight();
                    // For example, a row whose bottom is at 400 with a 3 px divider gets the strip
                    // from 400 to 403, the gap that getItemOffsets reserved.
                    int bottom = top + dividerHeight;
                    dividerDrawable.setBounds(left, top, right, bottom);
                    dividerDrawable.draw(c);
                }
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        PayResultMultipleAdapter adapter = (PayResultMultipleAdapter) parent.getAdapter();
        int pos = parent.getChildAdapterPosition(view);
        // Only positions below the adapter's item count are passed to getItemViewType.
        if (pos < adapter.getItemCount()) {
            int viewType = adapter.getItemViewType(pos);
            if ((viewType == 2 || viewType == 4) && pos != adapter.getSuccHeaderPosition()
                    && pos != adapter.getFailHeaderPosition()) {
                outRect.set(0, 0, 0, dividerHeight);
            }
        }
    }
}
