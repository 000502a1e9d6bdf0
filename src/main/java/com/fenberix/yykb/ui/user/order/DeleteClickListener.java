/*
 * Handles the delete button on the bottom bar of NoPayOrderFragment's edit mode.
 */
package com.fenberix.yykb.ui.user.order;

import android.view.View;

import com.fenberix.yykb.R;
import com.fenberix.yykb.stats.StatsReporter;
import com.fenberix.yykb.utils.ToastUtils;

class DeleteClickListener implements View.OnClickListener {
    final NoPayOrderFragment owner;

    DeleteClickListener(NoPayOrderFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // With nothing selected it shows a tip; otherwise it records action 507 and opens the
        // confirm dialog for the comma-joined ids, such as "a,b".
        if (owner.selectedCount <= 0) {
            ToastUtils.showToastResId(owner.getContext(), R.string.yykb_order_delete_empty_tip);
        } else {
            StatsReporter.getInstance().reportAction(null, "507");
            owner.showDeleteConfirm(owner.buildSelectedIds());
        }
    }
}
