/*
 * Drives NoPayOrderFragment's select-all box: checking it selects every listed order, and
 * unchecking it clears the selection. It writes selectedIds, selectedCount and the count label
 * directly instead of going through updateSelectedCount.
 */
package com.fenberix.yykb.ui.user.order;

import android.view.View;

import com.fenberix.yykb.R;
import com.fenberix.yykb.bean.order.MultiOrderInfo;
import com.fenberix.yykb.ui.user.order2.OrderItemHolder;

class SelectAllListener implements View.OnClickListener {

    final NoPayOrderFragment owner;

    SelectAllListener(NoPayOrderFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // By now the click has toggled the box, so isChecked gives the new state; selectState is
        // set to 1 or 0 to match, and notifyDataSetChanged rebinds every row.
        if (owner.selectAllBox.isChecked()) {
            OrderItemHolder.selectState = 1;
            owner.adapter.notifyDataSetChanged();
            // The ids are rebuilt from dataList, so the count equals the list size; 4 orders give
            // a count of 4.
            owner.selectedIds.clear();
            for (MultiOrderInfo order : owner.dataList) {
                owner.selectedIds.add(order.getTransactionId());
            }
            owner.selectedCount = owner.selectedIds.size();
            owner.selectedCountView.setText(owner.getString(R.string.yykb_order_selected_cnt_format, owner.selectedCount));
        } else {
            OrderItemHolder.selectState = 0;
            owner.adapter.notifyDataSetChanged();
            owner.selectedIds.clear();
            owner.selectedCount = 0;
            owner.selectedCountView.setText(owner.getString(R.string.yykb_order_selected_cnt_format, owner.selectedCount));
        }
    }
}
