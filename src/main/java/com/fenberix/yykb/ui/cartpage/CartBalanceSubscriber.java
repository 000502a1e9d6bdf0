/*
 * Final subscriber of the cart load chain started in CartFragment2.onSuccess: it takes the built
 * item list and refreshes the fragment's list, total and buttons.
 */
package com.fenberix.yykb.ui.cartpage;

import java.util.List;

import rx.functions.Action1;

import com.fenberix.yykb.ui.cart.CartGoodsItem;
import com.fenberix.yykb.utils.KeyboardUtils;

class CartBalanceSubscriber implements Action1 {
    final CartFragment2 outer;
    CartBalanceSubscriber(CartFragment2 outer) {
        this.outer = outer;
    }
    @Override
    public void call(Object o) {
        this.updateList((List<CartGoodsItem>) o);
    }

    public void updateList(List<CartGoodsItem> itemList) {
        outer.adapter.setItems(itemList);
        KeyboardUtils.hide(outer.getContext(), outer.recyclerView);
        // Price and buttons are recomputed after setItems, so both read the new items from the
        // adapter.
        outer.updateTotalPrice();
        outer.updateButtonState();
    }
}
