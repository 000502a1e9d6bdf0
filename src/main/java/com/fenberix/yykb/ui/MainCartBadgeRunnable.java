/*
 * Sets the badge on cart item id 2 to a count captured at construction, and skips the update while
 * the activity's bottomNavigation is still null.
 */
package com.fenberix.yykb.ui;

/**
 * 更改购物车Badge
 */
class MainCartBadgeRunnable implements Runnable {
    final MainTabActivity activity;
    final int count;

    MainCartBadgeRunnable(MainTabActivity activity, int count) {
        this.activity = activity;
        this.count = count;
    }

    @Override
    public void run() {
        if (activity.bottomNavigation != null) {
            activity.bottomNavigation.setBadgeText(2, "" + count);
        }
    }
}
