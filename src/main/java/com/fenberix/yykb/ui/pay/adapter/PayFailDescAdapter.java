/*
 * Shows one failure-description row whose tip view appears or hides according to the ItemSelection
 * presenter's selected flag, read again on every bind.
 */
package com.fenberix.yykb.ui.pay.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenberix.yykb.R;
import com.fenberix.yykb.ui.pay.FailureViewHolder;
import com.fenberix.yykb.ui.pay.ItemSelection;

/**
 * 支付结果-失败描述
 */
public class PayFailDescAdapter extends com.github.weldalio.a.b {

    /**
     * Queried on each bind, so a rebind after the selection changes updates the tip.
     */
    private ItemSelection presenter;

    public PayFailDescAdapter(com.github.weldalio.a.a_2 adapter, ItemSelection presenter) {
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
        // The cast holds because the only holders this adapter receives are the FailureViewHolder
        // instances made in createViewHolder.
        bindViewHolder((FailureViewHolder) holder, position);
    }

    public FailureViewHolder createViewHolder(ViewGroup parent) {
        return new FailureViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_pay_result_fail_desc_layout, parent, false));
    }

    public void bindViewHolder(FailureViewHolder holder, int position) {
        // Both branches set visibility explicitly, because a recycled holder may still carry the
        // other state from an earlier bind.
        if (presenter.getSelected()) {
            holder.failTipView.setVisibility(View.VISIBLE);
        } else {
            holder.failTipView.setVisibility(View.GONE);
        }
    }
}
