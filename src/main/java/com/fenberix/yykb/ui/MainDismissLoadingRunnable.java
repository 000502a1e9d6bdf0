/*
 * Runnable that, when run, makes the given MainActivity reload its reveal goods list through
 * loadRevealGoods.
 */
package com.fenberix.yykb.ui;

/**
 * @Package: com.fenberix.yykb.ui
 * @ClassName: MainDismissLoadingRunnable
 */
 class MainDismissLoadingRunnable implements Runnable {
    final MainActivity activity;

    MainDismissLoadingRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadRevealGoods();
    }
}
