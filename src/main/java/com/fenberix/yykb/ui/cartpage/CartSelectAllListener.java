/*
 * Click handler for the select-all checkbox: it passes the box's new checked state to
 * adapter.toggleAll, sets the selected count to match, and refreshes the buttons and the total.
 */
package com.fenberix.yykb.ui.cartpage;

import android.view.View;

import com.fenberix.yykb.stats.StatsReporter;

class CartSelectAllListener implements View.OnClickListener {

    final CartFragment2 outer;

    CartSelectAllListener(CartFragment2 outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        if (outer.adapter != null) {
            if (outer.selectAllCb.isChecked()) {
                // 购物车全选
                StatsReporter.getInstance().reportAction(null, "101");
                // Checked means every item is selected, so 4 items give a count of 4; unchecked
                // gives 0.
                outer.selectedCount = outer.adapter.getItemCount();
            } else {
                outer.selectedCount = 0;
            }
            outer.adapter.toggleAll(outer.selectAllCb.isChecked());
            outer.updateButtonState();
        }
        outer.updateTotalPrice();
    }
}
