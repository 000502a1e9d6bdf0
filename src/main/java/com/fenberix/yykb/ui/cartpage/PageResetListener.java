/*
 * Reloads a GoodsFragment from its first page whenever a tab is selected, resetting pageNo to 0
 * before loading; both tab indexes are ignored.
 */
package com.fenberix.yykb.ui.cartpage;

import com.fenberix.yykb.ui.widget.TabSelectListener;

class PageResetListener implements TabSelectListener {
    final GoodsFragment home;

    PageResetListener(GoodsFragment home) {
        this.home = home;
    }

    @Override
    public void onSelected(int tabIndex, int oldIndex) {
        home.pageNo = 0;
        home.loadGoods(home.pageNo);
    }
}
