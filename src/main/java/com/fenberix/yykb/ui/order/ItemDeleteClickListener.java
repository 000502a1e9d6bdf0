/*
 * When the delete button revealed by swiping is tapped, passes the row's state to the adapter's
 * delete listener. The position is read from the holder at click time, so it matches where the row
 * currently sits.
 */
package com.fenberix.yykb.ui.order;

import android.view.View;

class ItemDeleteClickListener implements View.OnClickListener {
    final OrderListAdapter owner;
    final OrderViewHolder holder;

    ItemDeleteClickListener(OrderListAdapter orderListAdapter, OrderViewHolder holder) {
        this.owner = orderListAdapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (owner.deleteListener != null) {
            owner.deleteListener.onDelete(owner.getItem(holder.getAdapterPosition()));
        }
    }
}
