/*
 * Runnable whose only job is to call the given MainActivity's initPush when it runs.
 */
package com.fenberix.yykb.ui;

/**
 * @Package: com.fenberix.yykb.ui
 * @ClassName: MainReloadRunnable
 */

 class MainReloadRunnable implements Runnable {
    final MainActivity activity;

    MainReloadRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.initPush();
    }
}
