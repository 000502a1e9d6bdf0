/*
 * Click handler for the add-to-cart button of CrowdOrderActivity; it adds the goods to the cart
 * only after checkOrderValid passes.
 */
package com.fenberix.yykb.ui.user.activity;

import android.view.View;

class CartAddClickListener implements View.OnClickListener {
    final CrowdOrderActivity activity;

    CartAddClickListener(CrowdOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.checkOrderValid()) {
            activity.addToCart();
        }
    }
}
