/*
 * Runnable that sets the given layout's state back to 0.
 */
package com.fenberix.yykb.ui.widget.pulltorefresh;

class ResetStateTask implements Runnable{
    final PullToRefreshLayout layout;

    ResetStateTask(PullToRefreshLayout layout){
        this.layout = layout;
    }
    @Override
    public void run() {
        layout.setState(0);
    }
}
