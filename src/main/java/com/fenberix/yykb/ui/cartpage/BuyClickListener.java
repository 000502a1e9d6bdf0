/*
 * Handles a buy click on a goods item by storing its ShelfGoodsInfo on the GoodsFragment,
 * reporting its id, then querying the user's buy count for it.
 */
package com.fenberix.yykb.ui.cartpage;

import android.view.View;

import com.fenberix.yykb.bean.home.ShelfGoodsInfo;
import com.fenberix.yykb.stats.StatsReporter;
import com.fenberix.yykb.ui.adapter.GoodsBuyListener;

class BuyClickListener implements GoodsBuyListener {
    final GoodsFragment home;

    BuyClickListener(GoodsFragment home) {
        this.home = home;
    }

    @Override
    public void onGoodsBuyOnClickListener(View v) {
        // The view's tag must be a ShelfGoodsInfo; a tag of another type throws
        // ClassCastException.
        home.selectedGoods = (ShelfGoodsInfo) v.getTag();
        StatsReporter.getInstance().reportAction(String.valueOf(home.selectedGoods.getId()), "707");
        home.queryUserBuyCount(home.selectedGoods);
    }
}
