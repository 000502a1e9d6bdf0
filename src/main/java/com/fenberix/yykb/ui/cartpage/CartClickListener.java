/*
 * Opens the cart from the goods page. It marks the cart cache for refresh, reports the click,
 * starts the main tab screen at tab index 2, then closes the stacked activities and this
 * fragment's own activity.
 */
package com.fenberix.yykb.ui.cartpage;

import android.view.View;

import com.fenberix.yykb.YykbApplication;
import com.fenberix.yykb.stats.StatsReporter;
import com.fenberix.yykb.ui.cart.CartItemCache;
import com.fenberix.yykb.utils.ActivityLauncher;

class CartClickListener implements View.OnClickListener {
    final GoodsFragment home;

    CartClickListener(GoodsFragment home) {
        this.home = home;
    }

    @Override
    public void onClick(View v) {
        // enter cart fragment
        CartItemCache.needsRefresh = true;
        StatsReporter.getInstance().reportAction(null, "711");
        ActivityLauncher.startMainTabAtIndex(home.getActivity(), 2);
        YykbApplication.finishStackActivities();
        home.getActivity().finish();
    }
}
