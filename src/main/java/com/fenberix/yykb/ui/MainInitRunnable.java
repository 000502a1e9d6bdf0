/*
 * Runs the main screen's first loads in order: loadRevealGoods, then loadHomePage with argument 0.
 */
package com.fenberix.yykb.ui;

class MainInitRunnable implements Runnable {
    final MainActivity activity;

    MainInitRunnable(MainActivity p1) {
        super();
        activity = p1;
    }

    @Override
    public void run() {
        this.activity.loadRevealGoods();
        this.activity.loadHomePage(0);
    }
}
