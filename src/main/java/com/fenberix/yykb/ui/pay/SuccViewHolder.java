/*
 * Holds the payment-success row, caching its buy-record and buy-again buttons and its success
 * count text so the adapter can bind labels and click handlers.
 */
package com.fenberix.yykb.ui.pay;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fenberix.yykb.R;

/**
 * 支付成功ViewHolder
 */
public class SuccViewHolder extends RecyclerView.ViewHolder {

    public Button buyRecordButton;
    public Button buyAgainButton;

    public TextView succCountView;

    public SuccViewHolder(View itemView) {
        super(itemView);
        // Each lookup is cast by type, so the layout must use a Button or a TextView for these
        // ids.
        buyRecordButton = (Button) itemView.findViewById(R.id.pay_result_buy_record_btn);
        buyAgainButton = (Button) itemView.findViewById(R.id.pay_result_buy_again_btn);
        succCountView = (TextView) itemView.findViewById(R.id.pay_result_succ_cnt_tv);
    }
}
