/*
 * Toggles alipay as the chosen payment in the adapter's OrderSummary. A click on the type already
 * chosen clears all three check boxes and stores -1. Any other click checks only the alipay box
 * and stores the row's tag as the type.
 */
package com.fenberix.yykb.ui.order.confirm;

import android.view.View;

class AlipayCheckListener implements View.OnClickListener {
    final OrderAdapter adapter;
    final BottomOpViewHolder holder;

    AlipayCheckListener(OrderAdapter confirmableOrderAdapter, BottomOpViewHolder bottomOpViewHolder) {
        this.adapter = confirmableOrderAdapter;
        this.holder = bottomOpViewHolder;
    }

    @Override
    public void onClick(View v) {
        Integer payType = (Integer) v.getTag();

        if (adapter.getSummary().getSelectedPayType() == payType) {
            holder.alipayCheck.setChecked(false);
            holder.wxCheck.setChecked(false);
            holder.unionCheck.setChecked(false);
            adapter.getSummary().setSelectedPayType(-1);
        } else {
            holder.alipayCheck.setChecked(true);
            holder.wxCheck.setChecked(false);
            holder.unionCheck.setChecked(false);
            adapter.getSummary().setSelectedPayType(payType);
        }

        // The listener gets the type after the change, so it receives -1 when the click
        // deselected.
        if (adapter.payTypeListener != null) {
            adapter.payTypeListener.onPayTypeChanged(adapter.getSummary().getSelectedPayType());
        }
    }
}
