/*
 * Shows or hides an attached empty view as the adapter's item count changes. One
 * EmptyRecyclerViewObserver stays registered on whichever adapter is current and calls
 * updateEmptyState on every data notification. setEmptyView and swapAdapter also call
 * updateEmptyState directly. For a HeaderAndFooterRecyclerViewAdapter, the value of its b() is
 * subtracted from the total before the check, and an optional OnDataChangedListener is told the
 * result each time.
 */
package com.github.weldalio.lrv;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.cundong.recyclerview.HeaderAndFooterRecyclerViewAdapter;

public class EmptyRecyclerView extends RecyclerView {
    private static final String TAG = EmptyRecyclerView.class.getSimpleName();

    @Nullable private View emptyView;
    /**
     * A single instance moved between adapters, so a replaced adapter's notifications no longer
     * reach this view.
     */
    final RecyclerView.AdapterDataObserver adapterDataObserver = new EmptyRecyclerViewObserver(this);

    private OnDataChangedListener dataChangedListener;

    private int[] location = new int[2];
    private int lastPosition = -1;
    boolean flag = false;


    public EmptyRecyclerView(Context context) {
        super(context);
    }

    public EmptyRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }


    public EmptyRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
    }

    /**
     * Does nothing until both an empty view and an adapter are set. Example: a header/footer
     * adapter with getItemCount 3 and b() returning 2 leaves 1, so the empty view is GONE and the
     * listener gets false; with getItemCount 2 the view is VISIBLE and the listener gets true.
     */
    final void updateEmptyState() {
        if (emptyView != null && getAdapter() != null) {

            int adapterItemCount = 0;
            if(getAdapter() instanceof HeaderAndFooterRecyclerViewAdapter){
                HeaderAndFooterRecyclerViewAdapter headerAndFooterRecyclerViewAdapter = (HeaderAndFooterRecyclerViewAdapter) getAdapter();
                adapterItemCount = headerAndFooterRecyclerViewAdapter.b();
            }

            emptyView.setVisibility(getAdapter().getItemCount() - adapterItemCount > 0 ? GONE : VISIBLE);
            // Called on every check, even when the result has not changed since the last one.
            if(dataChangedListener!=null){
                dataChangedListener.onEmptyStateChanged(getAdapter().getItemCount() - adapterItemCount ==0);
            }
        }
    }



    public void setOnDataChangedListener(OnDataChangedListener dataChangedListener) {
        this.dataChangedListener = dataChangedListener;
    }

    /**
     * Unregisters from the old adapter before the swap so that only the new one drives updates.
     * Unlike swapAdapter, no check runs here; the empty view changes on the adapter's next
     * notification or on setEmptyView.
     */
    @Override
    public void setAdapter(Adapter adapter) {
        final Adapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(adapterDataObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(adapterDataObserver);
        }
    }

    @Override
    public void swapAdapter(Adapter adapter, boolean removeAndRecycleExistingViews) {
        final Adapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(adapterDataObserver);
        }
        // The observer is registered before the swap, and the state is checked right after it.
        if (adapter != null) {
            adapter.registerAdapterDataObserver(adapterDataObserver);
        }
        super.swapAdapter(adapter, removeAndRecycleExistingViews);
        updateEmptyState();
    }

    /**
     * Passing null stops all further visibility changes; a non-null view is updated right away.
     */
    public void setEmptyView(@Nullable View emptyView) {
        this.emptyView = emptyView;
        updateEmptyState();
    }

}
