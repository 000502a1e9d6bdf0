/*
 * One-second loop on the layout's own message queue that calls refreshUpdateTime while running is
 * set. start begins the loop only when updateTimeKey is non-empty, and stop clears the flag and
 * removes the queued copy.
 */
package com.fenberix.yykb.ui.widget.pulltorefresh;

import android.text.TextUtils;

class RefreshTicker implements Runnable {
    final PullToRefreshLayout layout;
    private boolean running;

    RefreshTicker(PullToRefreshLayout layout) {
        this.layout = layout;
        this.running = false;
    }

    final void start(){
        if(!TextUtils.isEmpty(layout.updateTimeKey)) {
            running = true;
            run();
        }
    }

    final void stop() {
        running = false;
        layout.removeCallbacks(this);
    }

    @Override
    public void run() {
        if (running) {
            layout.refreshUpdateTime();
            layout.postDelayed(this, 1000);
        }
    }
}
