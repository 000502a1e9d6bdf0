/*
 * Runs whenever the balance option changes, reading the summary from the activity's order adapter
 * and setting the confirm button from it. When balance is checked and the summary reports it
 * sufficient, the selected pay type is reset to -1. The adapter is refreshed in every case so the
 * list redraws with the new state.
 */
package com.fenberix.yykb.ui.order;

import com.fenberix.yykb.ui.order.confirm.OnBalanceChangeListener;
import com.fenberix.yykb.ui.order.confirm.OrderSummary;

/**
 * Re-evaluates payment options when the balance checkbox toggles. The confirm button is enabled
 * only when canSubmitOrder returns true.
 */
class OrderCheckedListener implements OnBalanceChangeListener {
    final ConfirmableOrderActivity activity;

    OrderCheckedListener(ConfirmableOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBalanceChanged(boolean isBalanceChecked) {
        OrderSummary orderSummary = activity.orderAdapter.getSummary();
        // allCheck just mirrors canSubmitOrder; a false result disables the button even when
        // balance is checked.
        Boolean allCheck = true;
        if (!activity.canSubmitOrder(orderSummary)) {
            allCheck = false;
        }
        if (allCheck) {
            activity.confirmButton.setEnabled(true);
        } else {
            activity.confirmButton.setEnabled(false);
        }
        if (isBalanceChecked && orderSummary.isBalanceSufficient()) {
            orderSummary.setSelectedPayType(-1);
        }
        activity.orderAdapter.notifyDataSetChanged();
    }
}
