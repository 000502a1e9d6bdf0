/*
 * Opens goods detail for a tapped recommended item in the empty cart, first reporting a stats
 * action with the goods id.
 */
package com.fenberix.yykb.ui.cartpage;

import com.fenberix.yykb.bean.home.ShelfGoodsInfo;
import com.fenberix.yykb.stats.StatsReporter;
import com.fenberix.yykb.ui.decor.OnItemClickListener;
import com.fenberix.yykb.utils.ActivityLauncher;

class RecommendItemTouchListener implements OnItemClickListener {
    final CartEmptyFragment owner;

    RecommendItemTouchListener(CartEmptyFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onItemClick(int position) {
        // The position indexes owner.recommendList, so that list has to match the adapter's order;
        // getId and getStatus are unboxed, which needs both to be non-null.
        ShelfGoodsInfo goods = owner.recommendList.get(position);
        if (goods != null) {
            StatsReporter.getInstance().reportAction(String.valueOf(goods.getId()), "114");

            ActivityLauncher.startGoodsDetail(owner.getContext(), goods.getId().intValue(), goods.getStatus().intValue());
        }
    }
}
