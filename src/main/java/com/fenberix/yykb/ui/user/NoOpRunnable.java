/*
 * Runnable that does nothing when run, for places that need an action object with no effect.
 */
package com.fenberix.yykb.ui.user;

/**
 * 空操作
 */
class NoOpRunnable implements Runnable {

    final UserSettingActivity activity;

    NoOpRunnable(UserSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // no-op
    }
}
