/*
 * Toggles wx as the chosen payment in the adapter's OrderSummary. A click on the type already
 * chosen clears all check boxes and stores -1. Any other click checks only the wx box and stores
 * the row's tag as the type.
 */
package com.fenberix.yykb.ui.order.confirm;

import android.view.View;

class WxCheckListener implements View.OnClickListener {
    final OrderAdapter adapter;
    final BottomOpViewHolder holder;

    WxCheckListener(OrderAdapter confirmableOrderAdapter, BottomOpViewHolder bottomOpViewHolder) {
        this.adapter = confirmableOrderAdapter;
        this.holder = bottomOpViewHolder;
    }

    @Override
    public void onClick(View v) {
        // The tag is the Integer the adapter set on the row, unboxed for the == test against the
        // stored int.
        Integer payType = (Integer) v.getTag();
        // 当前已经选中，则反选
        if (adapter.getSummary().getSelectedPayType() == payType) {
            holder.wxCheck.setChecked(false);
            holder.alipayCheck.setChecked(false);
            holder.unionCheck.setChecked(false);
            adapter.getSummary().setSelectedPayType(-1);
        } else {// 当前未选中，则选中当前项、反选其他
            holder.wxCheck.setChecked(true);
            holder.alipayCheck.setChecked(false);
            holder.unionCheck.setChecked(false);
            adapter.getSummary().setSelectedPayType(payType);
        }
        // Reports the type after the change, which is -1 after a deselect.
        if (adapter.payTypeListener != null) {
            adapter.payTypeListener.onPayTypeChanged(adapter.getSummary().getSelectedPayType());
        }
    }
}
