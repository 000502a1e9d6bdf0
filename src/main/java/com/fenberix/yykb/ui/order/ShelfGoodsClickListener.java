/*
 * Opens the goods detail screen for a clicked recommendation. It uses the click position as an
 * index into EmptyOrderFragment.recommendGoods and passes the goods id and status.
 */
package com.fenberix.yykb.ui.order;

import com.fenberix.yykb.bean.home.ShelfGoodsInfo;
import com.fenberix.yykb.ui.decor.OnItemClickListener;
import com.fenberix.yykb.utils.ActivityLauncher;

/**
 * 与 EmptyOrderFragment 强耦合的 OnItemClickListener
 */

class ShelfGoodsClickListener implements OnItemClickListener {
    final EmptyOrderFragment owner;

    ShelfGoodsClickListener(EmptyOrderFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(int position) {
        ShelfGoodsInfo goodsInfo = owner.recommendGoods.get(position);
        // A null entry in the list is skipped, and nothing is opened.
        if (goodsInfo != null) {
            ActivityLauncher.startGoodsDetail(owner.getContext(), goodsInfo.getId(), goodsInfo.getStatus());
        }
    }
}
