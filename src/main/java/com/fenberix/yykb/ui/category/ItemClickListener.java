/*
 * Opens the goods detail screen for a tapped row in CategoryDetailActivity. It reports a stats
 * action first, then passes the goods id and status from the ShelfGoodsInfo in the view tag. A
 * view with no tag is ignored.
 */
package com.fenberix.yykb.ui.category;

import android.view.View;

import com.fenberix.yykb.bean.home.ShelfGoodsInfo;
import com.fenberix.yykb.stats.StatsReporter;
import com.fenberix.yykb.utils.ActivityLauncher;

class ItemClickListener implements OnGoodsClickListener {
    private final CategoryDetailActivity activity;

    ItemClickListener(CategoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view) {
        ShelfGoodsInfo goodsInfo = (ShelfGoodsInfo) view.getTag();

        if (goodsInfo != null) {
            StatsReporter.getInstance().reportAction(String.valueOf(goodsInfo.getId()), "213");

            ActivityLauncher.startGoodsDetail(activity.getContext(), goodsInfo.getId(), goodsInfo.getStatus());
        }
    }
}
