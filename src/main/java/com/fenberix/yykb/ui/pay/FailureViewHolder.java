/*
 * Holds a payment-failure row and caches its tip view as a plain View, so the layout can use any
 * widget type for that id.
 */
package com.fenberix.yykb.ui.pay;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenberix.yykb.R;

/**
 * 支付失败ViewHolder
 */
public class FailureViewHolder extends RecyclerView.ViewHolder {

    public View failTipView;

    public FailureViewHolder(View itemView) {
        super(itemView);
        failTipView = itemView.findViewById(R.id.pay_result_fail_tip_tv);
    }
}
