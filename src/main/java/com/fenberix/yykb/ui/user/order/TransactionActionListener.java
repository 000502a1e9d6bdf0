/*
 * Receives OrderItemHolder row events for NoPayOrderFragment: a tap opens the order detail, a
 * failed order offers its deletion, and a checkbox change updates the selection. Each tap and each
 * failure also records a stats action.
 */
package com.fenberix.yykb.ui.user.order;

import com.fenberix.yykb.stats.StatsReporter;
import com.fenberix.yykb.ui.user.order2.TransactionCallback;

class TransactionActionListener implements TransactionCallback {
    final NoPayOrderFragment owner;

    TransactionActionListener(NoPayOrderFragment owner) {
        this.owner = owner;
    }

    /**
     * 订单Item点击后，请求订单详情；从而展开支付界面
     */
    @Override
    public void notifyTransactionId(String transactionId) {
        StatsReporter.getInstance().reportAction(null, "504");
        owner.queryOrderDetail(transactionId);
    }

    @Override
    public void onTransactionFailed(String transactionId) {
        StatsReporter.getInstance().reportAction(null, "505");
        // This deletion covers only the one transaction id passed in.
        owner.showDeleteConfirm(transactionId);
    }

    @Override
    public void onCheckedChanged(boolean isChecked, String transactionId) {
        if (isChecked) {
            owner.selectedIds.add(transactionId);
        } else {
            // Unticking removes the first occurrence of the id from the list.
            owner.selectedIds.remove(transactionId);
        }
        // The count moves by one and goes through updateSelectedCount, which also syncs
        // select-all; with 3 orders and 2 ticked, ticking the third gives 3 and checks the box.
        int selectedCount;
        if (isChecked) {
            selectedCount = owner.selectedCount + 1;
        } else {
            selectedCount = owner.selectedCount - 1;
        }
        owner.updateSelectedCount(selectedCount);
    }
}
