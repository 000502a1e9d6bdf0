/*
 * Lets a collapsible scroll layout that wraps a RecyclerView act as the content of
 * PullToRefreshLayout. canPullDown relies on the inherited top check. canPullUp decides from
 * scroll extents when the list overflows and from item positions when it does not. The layout
 * manager type is detected on every canPullUp call and chooses how the visible positions are read.
 */
package com.fenberix.yykb.ui.widget.pulltorefresh;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.View;

import com.fenberix.yykb.ui.widget.CollapsibleScrollLayout;

/**
 * PullableHeadLayoutView同时具有了Head功能和PullToRefresh功能
 */

public class PullableHeadLayoutView extends CollapsibleScrollLayout implements PullableView {
    private RecyclerView recyclerView;
    private boolean pullDownEnabled = true;
    private boolean pullUpEnabled = true;
    private int layoutType = -1; // 主要给RecyclerView使用，标识列表布局 -1 未设定；0 Linear； 1 Grid； 2 Staggered

    public PullableHeadLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // 初始化RecyclerView对象
        if (scrollableView instanceof RecyclerView) {
            recyclerView = (RecyclerView) scrollableView;
        } else {
            throw new IllegalStateException("当前这个类只对RecyclerView实现了Pullable");
        }

    }


    /**
     * GridLayoutManager is tested before LinearLayoutManager because it extends it. A null or
     * unsupported manager throws, so a supported manager must be set before canPullUp is first
     * called.
     */
    private void detectLayoutType(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof GridLayoutManager) {
            layoutType = 1;
        } else if (layoutManager instanceof LinearLayoutManager) {
            layoutType = 0;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            layoutType = 2;
        } else {
            layoutType = -1;
            throw new IllegalArgumentException("请传入正确的LayoutManager");
        }
    }

    /**
     * 判断是否可以下拉
     */
    @Override
    public boolean canPullDown() {
        return pullDownEnabled && isTopVisible();
    }

    /**
     * 判断是否可以上拉，如果RecyclerView显示的是最后一个item，则说明可以上拉
     */
    @Override
    public boolean canPullUp() {
        if (!pullUpEnabled) {
            return false;
        }

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        detectLayoutType(layoutManager);
        // When the content is taller than the list, a pull up is allowed only at the end of the
        // scroll range: with range 3000 and extent 1000, the offset must reach 2000.
        if (layoutManager.canScrollVertically()) { // 判断是否可以滚动
            // 判断RecyclerView的内容是否超过该RecyclerView所占有的区域
            int extent = recyclerView.computeVerticalScrollExtent();
            int range = recyclerView.computeVerticalScrollRange();
            int scrollDelta = range - extent;
            // 如果RecyclerView的内容超过该RecyclerView所占有的区域
            if (scrollDelta > 0) {
                return recyclerView.computeVerticalScrollOffset() >= scrollDelta;
            }
        }

        // Otherwise the content fits or the manager does not scroll vertically, and the check
        // falls back to whether the last item is laid out and fully inside this layout.
        boolean ret = false;
        int visibleItemCount = 0;
        int lastVisibleItem = 0;
        int visibleItemIndex = 0;
        int totalItemCount = 0;
        switch (layoutType) {
            case 0:
            // Grid managers are LinearLayoutManagers, so they share this branch.
            case 1: {
                visibleItemCount = layoutManager.getChildCount();
                totalItemCount = layoutManager.getItemCount();
                lastVisibleItem = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                visibleItemIndex = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                break;
            }
            case 2: {
                visibleItemCount = layoutManager.getChildCount();
                totalItemCount = layoutManager.getItemCount();

                // A staggered layout reports one position per span. The last visible item is the
                // largest position, and the first is the smallest, skipping -1 for spans that show
                // nothing.
                int[] lastPositions = new int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()];
                lastPositions = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(lastPositions);
                lastVisibleItem = maxOf(lastPositions);

                int[] firstPositions = new int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()];
                firstPositions = ((StaggeredGridLayoutManager) layoutManager).findFirstVisibleItemPositions(firstPositions);
                visibleItemIndex = minOf(firstPositions);
                break;
            }
        }

        // An empty list has no children, so it never allows a pull up here. Subtracting the first
        // visible position turns the adapter position into a child index: first 3 and last 7 give
        // child 4.
        if ( visibleItemCount > 0 && lastVisibleItem >= totalItemCount - 1) {
            // 最后的一条可见
            View bottomChildView = layoutManager.getChildAt(lastVisibleItem - visibleItemIndex);
            // The bottom is compared with this layout's measured height, not the list's.
            if ( bottomChildView != null && bottomChildView.getBottom() <= getMeasuredHeight() ) {
                ret = true;
            }
        }

        return ret;
    }


    /**
     * 查找最大值
     *
     * @param positions
     * @return
     */
    private static int maxOf(int[] positions) {
        // Starts at Integer.MIN_VALUE, so an empty array returns that value.
        int maxPos = Integer.MIN_VALUE;
        for (int pos : positions) {
            maxPos = Math.max(maxPos, pos);
        }
        return maxPos;
    }


    /**
     * 查找最小值，忽略-1
     *
     * @param positions
     * @return
     */
    private static int minOf(int[] positions) {
        // Returns Integer.MAX_VALUE when the array is empty or every entry is -1.
        int minPos = Integer.MAX_VALUE;
        for (int pos : positions) {
            if (pos != -1)
                minPos = Math.min(minPos, pos);
        }
        return minPos;
    }


    public void setEnablePullDown(boolean enabled) {
        pullDownEnabled = enabled;
    }

    public void setEnablePullUp(boolean enabled) {
        pullUpEnabled = enabled;
    }

}
