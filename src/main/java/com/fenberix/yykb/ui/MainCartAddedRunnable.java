/*
 * Runs on the UI thread after a cart add succeeds: it shows the added-to-cart toast and sets the
 * badge on cart item id 2 to the activity's cartCount as it is when this runs.
 */
package com.fenberix.yykb.ui;

import com.fenberix.yykb.R;
import com.fenberix.yykb.utils.ToastUtils;

/**
 * 添加到购物车成功后更新购物车提示
 */
class MainCartAddedRunnable implements Runnable {
    final MainTabActivity activity;

    MainCartAddedRunnable(MainTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ToastUtils.showToast(activity.getContext(), R.string.yykb_add_cart_succ);
        activity.bottomNavigation.setBadgeText(2, "" + activity.cartCount);
    }
}
