/*
 * While updateTimeKey is non-empty, this calls updateTimeView and reposts itself on mainHandler
 * every 1000 ms; an empty key ends the chain.
 */
package com.fenberix.yykb.ui.widget.pulltorefresh;

import android.text.TextUtils;

class RefreshTextTicker implements Runnable {
    final PullToRefreshLayout layout;

    RefreshTextTicker(PullToRefreshLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        if(!TextUtils.isEmpty(layout.updateTimeKey)){
            layout.updateTimeView();
            layout.mainHandler.postDelayed(this, 1000);
        }
    }
}
