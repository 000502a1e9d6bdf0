/*
 * Dialog button handler that asks the fragment to delete transactions using the reason captured at
 * construction. When that reason is empty the click does nothing, so no deletion request is made.
 */
package com.fenberix.yykb.ui.order;

import android.content.DialogInterface;

import com.fenberix.yykb.http.core.StringUtils;

class ReasonConfirmClickListener implements DialogInterface.OnClickListener {
    final OrderListFragment owner;
    final String reason;

    ReasonConfirmClickListener(OrderListFragment orderListFragment, String reason) {
        this.owner = orderListFragment;
        this.reason = reason;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (!StringUtils.isEmpty(reason)) {
            owner.deleteTransactions(reason);
        }
    }
}
