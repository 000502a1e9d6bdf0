/*
 * Handles the delete dialog's confirm button by asking the owning NoPayOrderFragment to delete the
 * given transaction ids.
 */
package com.fenberix.yykb.ui.user.order;

import android.content.DialogInterface;

import com.fenberix.yykb.http.core.StringUtils;

class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    final NoPayOrderFragment owner;
    final String transactionId;

    ConfirmDeleteListener(NoPayOrderFragment owner, String transactionId) {
        this.owner = owner;
        this.transactionId = transactionId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The id string holds either a single id or a comma-joined list; an empty one sends no
        // request at all.
        if (!StringUtils.isEmpty(transactionId)) {
            owner.deleteOrder(transactionId);
        }
    }
}
