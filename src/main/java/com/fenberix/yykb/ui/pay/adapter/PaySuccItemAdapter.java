/*
 * Lists the goods paid for successfully, one row per SuccItem, with name, price, goods type and an
 * image loaded by Picasso. Each row stores its item as the view tag. A SuccItemClickListener2
 * built on each bind hands that item to the SuccItemClickListener when the row is tapped.
 */
package com.fenberix.yykb.ui.pay.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.fenberix.yykb.R;
import com.fenberix.yykb.http.core.StringUtils;
import com.fenberix.yykb.ui.cart.CartItemCache;
import com.fenberix.yykb.ui.pay.ItemViewHolder;
import com.fenberix.yykb.ui.pay.PayResultMultipleAdapter;

import java.util.List;

/**
 * 支付结果-成功商品列表
 */
public class PaySuccItemAdapter extends com.github.weldalio.a.b {

    private List<PayResultMultipleAdapter.SuccItem> items;
    SuccItemClickListener listener;

    public PaySuccItemAdapter(com.github.weldalio.a.a_2 adapter, List<PayResultMultipleAdapter.SuccItem> items,
                              SuccItemClickListener listener) {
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
        bindViewHolder((ItemViewHolder) holder, position);
    }

    public ItemViewHolder createViewHolder(ViewGroup parent) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                R.layout.fragment_pay_result_succ_item_layout, parent, false));
    }

    public void bindViewHolder(ItemViewHolder holder, int position) {
        PayResultMultipleAdapter.SuccItem item = items.get(position);
        Context context = holder.itemView.getContext();
        holder.nameView.setText(item.getName());
        holder.priceView.setText(
                context.getString(R.string.money_record_total_format, item.getPrice() / 100d));
        holder.goodsTypeView.setText(CartItemCache.goodsTypeName(context, item.getGoodsType()));
        // An empty URL is replaced with null on the item itself, because Picasso rejects an empty
        // path but treats null as no image and just shows the placeholder.
        if (StringUtils.isEmpty(item.getImageUrl())) {
            item.setImageUrl(null);
        }
        // fit and centerCrop size the image to the icon view and crop the overflow; the same
        // default drawable covers both loading and failure.
        Picasso.with(context)
                .load(item.getImageUrl())
                .placeholder(R.mipmap.goods_default_bg)
                .error(R.mipmap.goods_default_bg)
                .fit()
                .centerCrop()
                .into(holder.iconView);
        holder.itemView.setTag(item);
        holder.itemView.setOnClickListener(new SuccItemClickListener2(this));
    }
}
