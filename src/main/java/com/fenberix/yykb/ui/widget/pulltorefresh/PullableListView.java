/*
 * A ListView that tells PullToRefreshLayout whether it sits at its top or bottom edge, and that
 * manages its own empty view. Each direction has an enable switch, and an empty list allows both
 * directions. setAdapter moves one DataSetObserver from the old adapter to the new one, and
 * updateEmptyView sets the empty view's visibility from the adapter count.
 */
package com.fenberix.yykb.ui.widget.pulltorefresh;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

public class PullableListView extends ListView implements PullableView {
    private boolean pullDownEnabled = true;
    private boolean pullUpEnabled = true;

    private View emptyView = null;

    public PullableListView(Context context) {
        super(context);
    }

    public PullableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setEnableRefresh(boolean enableRefresh) {
        pullDownEnabled = enableRefresh;
    }

    public void setEnableLoadmore(boolean enableLoadMore) {
        pullUpEnabled = enableLoadMore;
    }


    /**
     * 是否可以下拉，如果ListView的第一个child的item的index为0，则说明可以下拉
     */
    @Override
    public boolean canPullDown() {
        boolean ret = false;
        if ( pullDownEnabled ) {
            if (getCount() == 0) { // 没有item的时候也可以下拉刷新
                ret = true;
            } else if (getFirstVisiblePosition() == 0 && getChildAt(0) != null && getChildAt(0).getTop() >= 0) { // 滑到ListView的顶部了
                ret = true;
            }
        }

        return ret;
    }

    /**
     * 判断是否可以上拉
     */
    @Override
    public boolean canPullUp() {
        boolean ret = false;
        if ( pullUpEnabled ) {
            if (getCount() == 0) { // 没有item的时候也可以上拉加载
                ret = true;
            } else if (getLastVisiblePosition() == getCount() - 1) { // 滑到底部了
                // Child indexes cover only the visible rows, so the last row's child index is last
                // minus first visible position; it must end within the measured height, so even 2
                // px cut off gives false.
                View item = getChildAt(getLastVisiblePosition() - getFirstVisiblePosition());
                if ( item != null &&
                        item.getBottom() <= getMeasuredHeight() ) {
                    ret = true;
                }
            }
        }

        return ret;
    }

    /**
     * When the adapter is a com.cundong.recyclerview.HeaderAndFooterRecyclerViewAdapter, the count
     * from b() is subtracted before deciding whether the empty view shows.
     */
    final void updateEmptyView(){
        int headCount = 0;
        // Does nothing until both an empty view and an adapter are set; a count of 0 or less after
        // the subtraction shows the empty view.
        if (emptyView != null && getAdapter() != null) {
            if(getAdapter() instanceof com.cundong.recyclerview.HeaderAndFooterRecyclerViewAdapter){
                headCount = ((com.cundong.recyclerview.HeaderAndFooterRecyclerViewAdapter) getAdapter()).b();
            }
            emptyView.setVisibility(getAdapter().getCount() - headCount > 0 ?
                    View.GONE : View.VISIBLE);
        }
    }

    /**
     * Created once per view and moved to each new adapter by setAdapter.
     */
    final DataSetObserver dataObserver = new PullableListObserver(this);

    @Override
    public void setAdapter(ListAdapter adapter) {
        final ListAdapter oldAdapter = getAdapter();
        // Unregisters from the old adapter first, so that adapter no longer notifies this view
        // after the swap.
        if (oldAdapter != null) {
            oldAdapter.unregisterDataSetObserver(dataObserver);
        }

        super.setAdapter(adapter);

        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
    }

    @Override
    public void setEmptyView(@Nullable View emptyView) {
        // ListView.setEmptyView is not called, so the platform's own empty-view switching is not
        // used; visibility changes only through updateEmptyView, and with no adapter set it stays
        // as it is.
        this.emptyView = emptyView;
        updateEmptyView();
    }
}
