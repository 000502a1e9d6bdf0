/*
 * Keeps OrderListFragment's selectedCount in step with check changes on single rows, and updates
 * the select-all box and the count label.
 */
package com.fenberix.yykb.ui.order;

import android.support.v4.app.FragmentActivity;

/**
 * 与 OrderListFragment 强耦合的 CheckChangeListener，
 * 用于接收订单列表中订单项的选择事件
 */
class OrderSelectionListener implements CheckChangeListener {
    final OrderListFragment owner;

    OrderSelectionListener(OrderListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemChecked(boolean checked) {
        if (checked) {
            owner.selectedCount++;
            if (owner.selectedCount > owner.adapter.getItemCount()) {
                owner.selectedCount = owner.adapter.getItemCount();
            }
        } else {
            owner.selectedCount--;
            if (owner.selectedCount < 0) {
                owner.selectedCount = 0;
            }
        }
        if (owner.selectedCount == owner.adapter.getItemCount()) {
            owner.selectAllCheckBox.setChecked(true);
        } else {
            owner.selectAllCheckBox.setChecked(false);
            if (owner.selectedCount == 0) {
                FragmentActivity activity = owner.getActivity();
                if (activity != null && activity instanceof IncompleteOrderActivity) {
                    ((IncompleteOrderActivity) activity).setEditMode(true);
                }
            }
        }
        owner.updateSelectAllState();
    }
}
