/*
 * Forwards a click on the red packet row to the adapter's red packet listener, if one is set when
 * the click happens.
 */
package com.fenberix.yykb.ui.order.confirm;

import android.view.View;

class RedPacketClickListener implements View.OnClickListener {
    final OrderAdapter adapter;

    RedPacketClickListener(OrderAdapter confirmableOrderAdapter) {
        this.adapter = confirmableOrderAdapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.redPacketListener != null) {
            adapter.redPacketListener.onRedPacketClick();
        }
    }
}
