/*
 * When run, scrolls the fragment's goods list back to its first item.
 */
package com.fenberix.yykb.ui.cartpage;

class ScrollToTopRunnable implements Runnable {
    GoodsFragment fragment;

    @Override
    public void run() {
        fragment.refreshRecyclerView.getRecyclerView().scrollToPosition(0);
    }
}
