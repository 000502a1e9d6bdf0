/*
 * Runs after an entry's display delay and calls onLoopFinished, which queues the next entry.
 */
package com.fenberix.yykb.ui;

class MarqueeNextRunnable implements Runnable {
    final MarqueeUpdater parent;

    MarqueeNextRunnable(MarqueeUpdater p1) {
        super();
        this.parent = p1;
    }

    @Override
    public void run() {
        this.parent.marquee.onLoopFinished();
    }
}
