/*
 * A long press on a row outside edit mode marks that row checked, tells the adapter's edit mode
 * listener that editing began, and consumes the press. The check survives the switch because
 * OrderItemState.setEditable(true) leaves checked alone; only setEditable(false) clears it.
 * Editable rows return false.
 */
package com.fenberix.yykb.ui.order;

import android.view.View;

import com.github.weldalio.swipe.SwipeLayout;

/**
 * 适配器item长按监听
 */
class ItemLongClickListener implements View.OnLongClickListener {
    final OrderListAdapter owner;
    final OrderItemState item;

    ItemLongClickListener(OrderListAdapter orderListAdapter, OrderItemState item) {
        this.owner = orderListAdapter;
        this.item = item;
    }

    @Override
    public boolean onLongClick(View v) {
        if (!item.isEditable()) {
            item.setChecked(true);
            owner.a((SwipeLayout) null);
            if (owner.editModeListener != null) {
                owner.editModeListener.onEditModeChanged(true);
            }
            return true;
        }
        return false;
    }
}
