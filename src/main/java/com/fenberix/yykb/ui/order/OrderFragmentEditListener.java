/*
 * When the list reports entering edit mode, sets the fragment's selectedCount to 1, matching the
 * one row a long press checks. It then calls the host activity's setEditMode(false), whose
 * inverted flag shows Finish and puts the list into editing. Leaving edit mode is ignored here.
 */
package com.fenberix.yykb.ui.order;

import android.support.v4.app.FragmentActivity;

/**
 * 编辑模式监听
 */
class OrderFragmentEditListener implements EditModeListener {
    final OrderListFragment owner;

    OrderFragmentEditListener(OrderListFragment orderListFragment) {
        this.owner = orderListFragment;
    }

    @Override
    public void onEditModeChanged(boolean isEditMode) {
        if (isEditMode) {
            owner.selectedCount = 1;
            FragmentActivity activity = owner.getActivity();
            if (activity != null && activity instanceof IncompleteOrderActivity) {
                ((IncompleteOrderActivity) activity).setEditMode(false);
            }
        }
    }
}
