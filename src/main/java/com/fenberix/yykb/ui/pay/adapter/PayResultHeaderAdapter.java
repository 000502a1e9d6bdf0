/*
 * Shows one payment-result header row with a success count and two buttons. The count comes from
 * PayResultIndex.getIndex and is placed in an HTML string between a prefix and a cart label taken
 * from string resources, so that only the number gets the colored font. Taps go through
 * HeaderPrimaryClickListener and HeaderSecondaryClickListener to the PayResultActionListener.
 */
package com.fenberix.yykb.ui.pay.adapter;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fenberix.yykb.R;
import com.fenberix.yykb.ui.pay.PayResultIndex;
import com.fenberix.yykb.ui.pay.SuccViewHolder;

public class PayResultHeaderAdapter extends com.github.weldalio.a.b {

    /**
     * Package-private so the header click listeners can reach it when a tap happens; a null value
     * makes both buttons ignore taps.
     */
    PayResultActionListener listener;

    private PayResultIndex dataSource;

    public PayResultHeaderAdapter(com.github.weldalio.a.a_2 adapter,
                                  PayResultIndex dataSource, PayResultActionListener listener) {
        super(adapter);
        this.dataSource = dataSource;
        this.listener = listener;
    }

    @Override
    public int a() {
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder a(ViewGroup parent) {
        return createViewHolder(parent);
    }

    @Override
    public void a(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((SuccViewHolder) holder, position);
    }

    public SuccViewHolder createViewHolder(ViewGroup parent) {
        return new SuccViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_pay_result_header_layout, parent, false));
    }

    public void bindViewHolder(SuccViewHolder holder, int position) {
        Resources resources = holder.itemView.getResources();
        String prefix = resources.getString(R.string.yykb_pay_result_succ_cnt_format_prefix);
        String cartLabel = resources.getString(R.string.yykb_cart_cnt_label);
        // For example, an index of 3 yields the prefix, then 3 in the colored font, then the cart
        // label, which Html.fromHtml renders as one styled text.
        String html = "<font>" + prefix + "</font><font color='#f03147'>" +
                dataSource.getIndex() + "</font><font>" + cartLabel + "</font>";
        holder.succCountView.setText(Html.fromHtml(html));
        holder.buyRecordButton.setOnClickListener(new HeaderPrimaryClickListener(this));
        holder.buyAgainButton.setOnClickListener(new HeaderSecondaryClickListener(this));
    }
}
