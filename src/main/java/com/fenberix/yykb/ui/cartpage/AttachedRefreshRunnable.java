/*
 * Calls initPush on a GoodsFragment when run, but only while that fragment is still added to its
 * activity.
 */
package com.fenberix.yykb.ui.cartpage;

class AttachedRefreshRunnable implements Runnable {
    final GoodsFragment home;

    AttachedRefreshRunnable(GoodsFragment home) {
        this.home = home;
    }

    @Override
    public void run() {
        if (home.isAdded()) {
            home.initPush();
        }
    }
}
