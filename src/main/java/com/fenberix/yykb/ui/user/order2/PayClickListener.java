/*
 * Pay-button handler for an order row: it passes the row's current transaction id to
 * notifyTransactionId on the holder's callback, and does nothing when no callback is set.
 */
package com.fenberix.yykb.ui.user.order2;

import android.view.View;

class PayClickListener implements View.OnClickListener {
    final OrderItemHolder holder;

    PayClickListener(OrderItemHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (holder.listener != null) {
            holder.listener.notifyTransactionId(holder.data.getTransactionId());
        }
    }
}
