/*
 * Handles a click on the cart badge in the goods detail menu: it marks the cached cart for
 * refresh, reports the action for the current goods id, and opens the main screen on tab index 2.
 * It then finishes the stacked activities and the owner's own activity.
 */
package com.fenberix.yykb.ui.goods.detail;

import android.view.View;

import com.fenberix.yykb.YykbApplication;
import com.fenberix.yykb.stats.StatsReporter;
import com.fenberix.yykb.ui.cart.CartItemCache;
import com.fenberix.yykb.utils.ActivityLauncher;

class CartTabClickListener implements View.OnClickListener {
	final GoodsDetailFragment3 owner;

	CartTabClickListener(GoodsDetailFragment3 owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// Set before navigating, so the cart screen sees the flag when it opens.
		CartItemCache.needsRefresh = true;
		StatsReporter.getInstance().reportAction(String.valueOf(owner.goodsInfo.getId()), "301");
		ActivityLauncher.startMainTabAtIndex(owner.getActivity(), 2);
		YykbApplication.finishStackActivities();
		owner.getActivity().finish();
	}
}
