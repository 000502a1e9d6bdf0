/*
 * Lists the goods whose payment failed, one row per FailureItem in the supplied list, showing
 * name, goods type and price. Each bound row carries its item as the view tag. A
 * FailItemClickListener created on each bind reads that tag on tap and passes the item to the
 * FailureItemClickListener.
 */
package com.fenberix.yykb.ui.pay.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fenberix.yykb.R;
import com.fenberix.yykb.ui.cart.CartItemCache;
import com.fenberix.yykb.ui.pay.GoodsTextViewHolder;
import com.fenberix.yykb.ui.pay.PayResultMultipleAdapter;

import java.util.List;

/**
 * 支付结果-失败商品列表
 */
public class PayFailItemAdapter extends com.github.weldalio.a.b {

    /**
     * Held by reference rather than copied, so the row count follows the caller's list.
     */
    private List<PayResultMultipleAdapter.FailureItem> items;
    FailureItemClickListener listener;

    public PayFailItemAdapter(com.github.weldalio.a.a_2 adapter, List<PayResultMultipleAdapter.FailureItem> items,
                              FailureItemClickListener listener) {
        super(adapter);
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int a() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder a(ViewGroup parent) {
        return createViewHolder(parent);
    }

    @Override
    public void a(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((GoodsTextViewHolder) holder, position);
    }

    public GoodsTextViewHolder createViewHolder(ViewGroup parent) {
        return new GoodsTextViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_pay_result_fail_item_layout, parent, false));
    }

    public void bindViewHolder(GoodsTextViewHolder holder, int position) {
        PayResultMultipleAdapter.FailureItem item = items.get(position);

        holder.nameView.setText(item.getName());
        holder.goodsTypeView.setText(
                CartItemCache.goodsTypeName(holder.itemView.getContext(), item.getGoodsType()));
        // The price is divided by 100d so the fraction survives: 1250 becomes 12.5 before it goes
        // into the money format string.
        holder.priceView.setText(holder.itemView.getContext().getString(
                R.string.money_record_total_format, item.getPrice() / 100d));

        // The tag is set on every bind, so a recycled row reports its current item and not the one
        // it showed before.
        holder.itemView.setTag(item);
        holder.itemView.setOnClickListener(new FailItemClickListener(this));
    }
}
