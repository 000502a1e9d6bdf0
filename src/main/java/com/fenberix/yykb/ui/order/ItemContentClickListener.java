/*
 * Handles taps on a row's content area. In edit mode the tap is forwarded to the row's checkbox
 * through performClick, so selection toggles through the same path as a direct checkbox tap.
 * Otherwise the OrderInfo tagged on the clicked view goes to the adapter's item click listener, if
 * one is set.
 */
package com.fenberix.yykb.ui.order;

import android.view.View;

import com.fenberix.yykb.bean.order.OrderInfo;

class ItemContentClickListener implements View.OnClickListener {
    final OrderListAdapter owner;
    final OrderItemState item;
    final OrderViewHolder holder;

    ItemContentClickListener(OrderListAdapter orderListAdapter, OrderItemState item, OrderViewHolder holder) {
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
