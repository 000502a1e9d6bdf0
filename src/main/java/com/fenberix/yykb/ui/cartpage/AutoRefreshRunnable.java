/*
 * Reloads page 0 of a RevealFragment unless its loadingFlag shows a load in progress, and sets the
 * flag before loading.
 */
package com.fenberix.yykb.ui.cartpage;

class AutoRefreshRunnable implements Runnable {
    final RevealFragment reveal;

    AutoRefreshRunnable(RevealFragment reveal) {
        this.reveal = reveal;
    }

    @Override
    public void run() {
        if (!reveal.loadingFlag.get()) {
            reveal.loadingFlag.set(true);
            reveal.loadPage(0);
        }
    }
}
