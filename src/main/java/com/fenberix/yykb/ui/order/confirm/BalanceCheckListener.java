/*
 * Flips the balance choice on the OrderSummary stored in the clicked view's tag, mirrors it in the
 * check box and reports the new value to the adapter's balance listener, if one is set.
 */
package com.fenberix.yykb.ui.order.confirm;

import android.view.View;

class BalanceCheckListener implements View.OnClickListener {
    final OrderAdapter adapter;
    final BottomOpViewHolder holder;

    BalanceCheckListener(OrderAdapter confirmableOrderAdapter, BottomOpViewHolder bottomOpViewHolder) {
        this.adapter = confirmableOrderAdapter;
        this.holder = bottomOpViewHolder;
    }

    @Override
    public void onClick(View v) {
        OrderSummary summary = (OrderSummary) v.getTag();
        summary.setBalanceSelected(!summary.isBalanceSelected());
        holder.balanceCheck.setChecked(summary.isBalanceSelected());

        if (adapter.balanceListener != null) {
            adapter.balanceListener.onBalanceChanged(summary.isBalanceSelected());
        }
    }
}
