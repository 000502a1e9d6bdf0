/*
 * Told on every EmptyRecyclerView check whether the adapter counts as empty.
 */
package com.github.weldalio.lrv;

public interface OnDataChangedListener {
    void onEmptyStateChanged(boolean empty);
}
