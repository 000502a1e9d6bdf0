/*
 * Registered as the adapter's delete listener: when an item is clicked, it hands that cart goods
 * to ActivityLauncher.startFromCartItem with the fragment's context.
 */
package com.fenberix.yykb.ui.cartpage;

import com.fenberix.yykb.bean.cart.CartGoods;
import com.fenberix.yykb.ui.adapter.ItemClickListener;
import com.fenberix.yykb.utils.ActivityLauncher;

class CartItemClickListener implements ItemClickListener {

    final CartFragment2 outer;

    CartItemClickListener(CartFragment2 outer) {
        this.outer = outer;
    }

    @Override
    public void onItemClick(CartGoods item) {
        ActivityLauncher.startFromCartItem(outer.getContext(), item);
    }
}
