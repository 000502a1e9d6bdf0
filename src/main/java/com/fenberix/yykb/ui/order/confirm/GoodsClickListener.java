/*
 * Click listener the adapter sets on each goods row; it keeps a reference to that adapter.
 */
package com.fenberix.yykb.ui.order.confirm;

import android.view.View;

class GoodsClickListener implements View.OnClickListener {
    final OrderAdapter adapter;

    GoodsClickListener(OrderAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
    }
}
