/*
 * Runnable that puts the given PullToRefreshLayout into state 5 and then calls its postSettle, in
 * that order.
 */
package com.fenberix.yykb.ui.widget.pulltorefresh;

class FinishLoadTask implements Runnable{
    final PullToRefreshLayout layout;

    FinishLoadTask(PullToRefreshLayout layout){
        this.layout = layout;
    }
    @Override
    public void run() {
        layout.setState(5);
        layout.postSettle();
    }
}
