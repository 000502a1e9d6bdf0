/*
 * Toggles the checked flag of the OrderItemState stored as the clicked checkbox's tag and writes
 * that state back to OrderItemCache. It then reports the new flag to the adapter's check listener
 * when one is set.
 */
package com.fenberix.yykb.ui.order;

import android.view.View;

class ItemCheckClickListener implements View.OnClickListener {
    final OrderListAdapter owner;

    ItemCheckClickListener(OrderListAdapter orderListAdapter) {
        this.owner = orderListAdapter;
    }

    @Override
    public void onClick(View v) {
        OrderItemState itemState = (OrderItemState) v.getTag();
        itemState.setChecked(!itemState.isChecked());
        OrderItemCache.putItem(itemState);
        if (owner.checkChangeListener != null) {
            owner.checkChangeListener.onItemChecked(itemState.isChecked());
        }
    }
}
