/*
 * Registered as the adapter's count listener: on a delete for one item, it reports stats action
 * "112" with the goods id and opens the delete confirmation for that single cart id.
 */
package com.fenberix.yykb.ui.cartpage;

import com.fenberix.yykb.stats.StatsReporter;
import com.fenberix.yykb.ui.adapter.DeleteListener;
import com.fenberix.yykb.ui.cart.CartGoodsItem;

class CartItemDeleteListener implements DeleteListener {

    final CartFragment2 outer;

    CartItemDeleteListener(CartFragment2 outer) {
        this.outer = outer;
    }

    @Override
    public void onDelete(CartGoodsItem item) {
        // A null item is ignored.
        if (null == item) {
            return;
        }
        StatsReporter.getInstance().reportAction(
                String.valueOf(item.getCartItem().getGoodsId()), "112");
        outer.showDeleteConfirm(String.valueOf(item.getCartItemId()));
    }
}
