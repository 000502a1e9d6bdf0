/*
 * Supplies one static header row for the payment-failure list, inflated from the fail-header
 * layout. The base-class overrides hand off to createViewHolder and bindViewHolder.
 */
package com.fenberix.yykb.ui.pay.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fenberix.yykb.R;
import com.fenberix.yykb.ui.pay.BlankViewHolder;
import com.fenberix.yykb.ui.pay.PayResultCountItem;

/**
 * 支付结果-失败头部
 */
public class PayFailHeaderAdapter extends com.github.weldalio.a.b {

    private PayResultCountItem presenter;

    public PayFailHeaderAdapter(com.github.weldalio.a.a_2 adapter, PayResultCountItem presenter) {
        super(adapter);
        this.presenter = presenter;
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
        // The cast holds because this adapter's only holder type is the BlankViewHolder made in
        // createViewHolder.
        bindViewHolder((BlankViewHolder) holder, position);
    }

    public BlankViewHolder createViewHolder(ViewGroup parent) {
        return new BlankViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_pay_result_fail_header_layout_02, parent, false));
    }

    /**
     * Nothing is set here, so the row shows only what its layout defines.
     */
    public void bindViewHolder(BlankViewHolder holder, int position) {

    }
}
