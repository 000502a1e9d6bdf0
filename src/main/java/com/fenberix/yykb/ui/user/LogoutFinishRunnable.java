/*
 * Finishes the settings activity, reached through its LogoutRunnable, after the delay that
 * LogoutRunnable sets.
 */
package com.fenberix.yykb.ui.user;

/**
 * 注销延迟关闭 Activity
 */
class LogoutFinishRunnable implements Runnable {

    final LogoutRunnable parent;

    LogoutFinishRunnable(LogoutRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.activity.finish();
    }
}
