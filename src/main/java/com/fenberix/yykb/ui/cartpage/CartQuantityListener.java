/*
 * Adapter check listener: on each selection change it moves the fragment's selected count by one,
 * kept between 0 and the item count, then refreshes the buttons and the total.
 */
package com.fenberix.yykb.ui.cartpage;

import com.fenberix.yykb.ui.adapter.CheckListener;

class CartQuantityListener implements CheckListener {

    final CartFragment2 outer;

    CartQuantityListener(CartFragment2 outer) {
        this.outer = outer;
    }

    @Override
    public void onSelectChanged(boolean isSelect) {

        if (isSelect) {
            outer.selectedCount++;
            if (outer.selectedCount > outer.adapter.getItemCount()) {
                outer.selectedCount = outer.adapter.getItemCount();
            }

        } else {
            outer.selectedCount--;
            if (outer.selectedCount < 0) {
                outer.selectedCount = 0;
            }
        }

        // updateButtonState re-reads the count from the adapter, replacing the adjusted value.
        outer.updateButtonState();
        outer.updateTotalPrice();
    }
}
