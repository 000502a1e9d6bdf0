/*
 * RecyclerView that tells a pull-to-refresh container whether its content sits at the top
 * (canPullDown) or fully at the bottom (canPullUp), and shows or hides an optional empty view.
 * setLayoutManager records the manager and classifies it as linear, grid or staggered, and
 * canPullUp uses that class to pick how to find the first and last visible positions. One
 * PullableRecyclerObserver is moved from the old adapter to the new one on setAdapter and
 * swapAdapter, so adapter changes call back into updateEmptyView. Each pull check is also gated by
 * its own enable flag.
 */
package com.fenberix.yykb.ui.widget.pulltorefresh;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.View;

public class PullableRecyclerView extends RecyclerView implements PullableView {
    /**
     * Scratch values that each canPullUp call overwrites for the linear, grid or staggered case;
     * nothing in them is relied on between calls.
     */
    private int itemCount;
    private int childCount;
    private int lastVisiblePosition;
    private int firstVisiblePosition;
    /**
     * -1 means the manager is not yet classified; the pull checks resolve it lazily.
     */
    private int layoutType = -1;
    /**
     * Allocated on the first staggered check, sized to the span count at that time, and reused for
     * both the last and the first lookups.
     */
    private int[] spanPositions;
    private LayoutManager layoutManager;
    private View emptyView;
    private boolean pullDownEnabled = true;
    private boolean pullUpEnabled = true;

    private static final int LAYOUT_TYPE_LINEAR = 0;
    private static final int LAYOUT_TYPE_GRID   = 1;
    private static final int LAYOUT_TYPE_WATERFALL   = 2;

    public PullableRecyclerView(Context context) {
        super(context);
    }

    public PullableRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PullableRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        this.layoutManager = layout;
        resolveLayoutType();
    }

    private void resolveLayoutType() {
        // GridLayoutManager is tested before LinearLayoutManager because it is a subclass of it
        // and would otherwise match the linear branch.
        if (layoutManager instanceof GridLayoutManager) {
            layoutType = LAYOUT_TYPE_GRID;
        } else if (layoutManager instanceof LinearLayoutManager) {
            layoutType = LAYOUT_TYPE_LINEAR;
        } else if(layoutManager instanceof StaggeredGridLayoutManager){
            layoutType = LAYOUT_TYPE_WATERFALL;
        } else {
            // Any other manager, and null, ends here; when called from setLayoutManager, the
            // exception comes after super has already installed the manager.
            layoutType = -1;
            throw new IllegalArgumentException("请传入正确的LayoutManager");
        }
    }

    @Override
    public boolean canPullDown() {
        // layoutType can still be -1 if setLayoutManager ran inside the superclass constructor,
        // because its field initializer runs afterwards and resets it. Resolving here also throws
        // when no supported manager is set.
        if (layoutType == -1) {
            resolveLayoutType();
        }
        // Pull-down is allowed when there are no children, or when the first attached child is
        // item 0 and its top is not above this view's top edge.
        return pullDownEnabled &&
                (layoutManager.getChildCount() == 0 ||
                (layoutManager.getPosition(layoutManager.getChildAt(0)) == 0 &&
                layoutManager.getChildAt(0).getTop() >= 0));
    }

    @Override
    public boolean canPullUp() {
        if (layoutType == -1) {
            resolveLayoutType();
        }
        if (pullUpEnabled) {
            if (layoutManager.getChildCount() == 0) {
                // 没有子view时允许上拉
                return true;
            }
            // 判断是否滚动到底部
            switch (layoutType) {
                // Grid shares the linear path since both are LinearLayoutManager instances.
                case LAYOUT_TYPE_LINEAR:
                case LAYOUT_TYPE_GRID:
                    childCount = layoutManager.getChildCount();
                    itemCount = layoutManager.getItemCount();
                    lastVisiblePosition = ((LinearLayoutManager)layoutManager).findLastVisibleItemPosition();
                    firstVisiblePosition = ((LinearLayoutManager)layoutManager).findFirstVisibleItemPosition();
                    break;
                case LAYOUT_TYPE_WATERFALL:
                    childCount = layoutManager.getChildCount();
                    itemCount = layoutManager.getItemCount();
                    StaggeredGridLayoutManager lm = (StaggeredGridLayoutManager)layoutManager;
                    // Staggered layouts report one position per span. The largest last position
                    // and the smallest first position bound the visible range: e.g. last {17, 19}
                    // gives 19 and first {14, NO_POSITION} gives 14.
                    if(spanPositions == null) {
                        spanPositions = new int[lm.getSpanCount()];
                    }
                    lm.findLastVisibleItemPositions(spanPositions);
                    lastVisiblePosition = findMaxPosition(spanPositions);
                    lm.findFirstVisibleItemPositions(spanPositions);
                    firstVisiblePosition = findMinPosition(spanPositions);
                    break;
            }

            // The bottom is reached when the last item is visible and its view, taken at child
            // index last minus first, ends within this view's measured height. E.g. with 20 items,
            // first 14 and last 19, child 5 is used and its bottom must be at most the height. The
            // null test covers an index with no attached child.
            return (childCount > 0
                    && lastVisiblePosition >= itemCount - 1
                    && layoutManager.getChildAt(lastVisiblePosition - firstVisiblePosition) != null
                    && layoutManager.getChildAt(lastVisiblePosition - firstVisiblePosition).getBottom() <= getMeasuredHeight());
        }

        // 不需要上拉加载
        return false;
    }

    /**
     * Returns the largest entry, which is NO_POSITION only if every span reports it; an empty
     * array gives Integer.MIN_VALUE.
     */
    private int findMaxPosition(int[] positions) {
        int max = Integer.MIN_VALUE;
        for (int pos : positions) {
            max = (pos >= max) ? pos : max;
        }
        return max;
    }
    /**
     * Returns the smallest entry other than NO_POSITION; if every entry is NO_POSITION,
     * Integer.MAX_VALUE comes back.
     */
    private int findMinPosition(int[] positions) {
        int min = Integer.MAX_VALUE;
        for (int pos : positions) {
            min = (pos == RecyclerView.NO_POSITION || pos >= min) ? min : pos;
        }
        return min;
    }

    public void setEnablePullDown(boolean enable) {
        this.pullDownEnabled = enable;
    }

    public void setEnablePullUp(boolean enable) {
        this.pullUpEnabled = enable;
    }

    /**
     * Does nothing unless both an empty view and an adapter exist. The empty view is shown when
     * the item count, minus b() for a HeaderAndFooterRecyclerViewAdapter, is zero or less.
     */
    final void updateEmptyView() {
        if (emptyView != null && getAdapter() != null) {
            int emptyCount = 0;

            if(getAdapter() instanceof com.cundong.recyclerview.HeaderAndFooterRecyclerViewAdapter) {
                emptyCount += ((com.cundong.recyclerview.HeaderAndFooterRecyclerViewAdapter) getAdapter()).b();
            }

            emptyView.setVisibility(getAdapter().getItemCount() - emptyCount > 0 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The observer is detached from the old adapter before the swap so that adapter stops
        // reporting into this view, and the new adapter gets the same instance. Unlike
        // swapAdapter, this method does not refresh the empty view immediately.
        final Adapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(observer);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }

    }

    @Override
    public void swapAdapter(Adapter adapter, boolean removeAndRecycleExistingViews) {
        final Adapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(observer);
        }
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        super.swapAdapter(adapter, removeAndRecycleExistingViews);
        updateEmptyView();
    }

    /**
     * One shared instance, so unregistering in setAdapter and swapAdapter removes exactly what was
     * registered.
     */
    final AdapterDataObserver observer = new PullableRecyclerObserver(this);

    public void setEmptyView(@Nullable View emptyView) {
        // Passing null stops later updates, and a previously set empty view keeps whatever
        // visibility it last had.
        this.emptyView = emptyView;
        updateEmptyView();
    }

}
