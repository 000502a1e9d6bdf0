/*
 * Starts the buy flow for a tapped goods row: the goods from the view tag become the activity's
 * selectedGoods before checkBuyCount, which reads it, and the stats action is reported afterward.
 */
package com.fenberix.yykb.ui.category;

import android.view.View;

import com.fenberix.yykb.bean.home.ShelfGoodsInfo;
import com.fenberix.yykb.stats.StatsReporter;

class ItemBuyClickListener implements OnItemBuyClickListener {
    private final CategoryDetailActivity activity;

    ItemBuyClickListener(CategoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemBuyClick(View view) {
        activity.selectedGoods = (ShelfGoodsInfo) view.getTag();
        activity.checkBuyCount();
        StatsReporter.getInstance().reportAction(String.valueOf(activity.selectedGoods.getId()), "211");
    }
}
