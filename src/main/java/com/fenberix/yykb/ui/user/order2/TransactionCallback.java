/*
 * Callback for transaction events: failures, id notifications, and checkbox changes keyed by
 * transaction id.
 */
package com.fenberix.yykb.ui.user.order2;

public interface TransactionCallback {

    void onTransactionFailed(String transactionId);

    void notifyTransactionId(String transactionId);

    void onCheckedChanged(boolean checked, String transactionId);
}
