/*
 * Handles taps on a row's pay button the same way content taps are handled. In edit mode the tap
 * clicks the row's checkbox so selection toggles. Otherwise the OrderInfo tagged on the button
 * goes to the adapter's item click listener, so paying and opening share one callback.
 */
package com.fenberix.yykb.ui.order;

import android.view.View;

import com.fenberix.yykb.bean.order.OrderInfo;

class ItemPayClickListener implements View.OnClickListener {
    final OrderListAdapter owner;
    final OrderItemState item;
    final OrderViewHolder holder;

    ItemPayClickListener(OrderListAdapter orderListAdapter, OrderItemState item, OrderViewHolder holder) {
        this.owner = orderListAdapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (item.isEditable()) {
            holder.checkBox.performClick();
        } else {
            if (owner.itemClickListener != null) {
                owner.itemClickListener.onItemClick((OrderInfo) v.getTag());
            }
        }
    }
}
