/*
 * Shows direct-sale goods rows with a name, image, current price, struck-through original price
 * and sold count. The adapter keeps the list passed to setGoods itself, and appendGoods adds into
 * that same list, so the caller's list changes too. Each row click reaches the listener set by
 * setOnItemClickListener with the row view, position and goods.
 */
package com.fenberix.yykb.ui.direct;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.fenberix.yykb.R;
import com.fenberix.yykb.bean.direct.DirectGoods;

import java.util.List;

public class DirectGoodsAdapter extends RecyclerView.Adapter<DirectGoodsViewHolder> {

    /**
     * Stays null until the first setGoods or appendGoods. getItemCount reports 0 while it is null.
     */
    private List<DirectGoods> goods = null;

    OnDirectGoodsClickListener listener;

    @Override
    public DirectGoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DirectGoodsViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_home_direct, parent, false));
    }

    @Override
    public void onBindViewHolder(DirectGoodsViewHolder holder, int position) {
        DirectGoods goods1 = goods.get(position);
        holder.name.setText(goods1.getGoodsName());
        Picasso.with(holder.itemView.getContext()).load(goods1.getImageUrl())
                .placeholder(R.mipmap.goods_default_bg).error(R.mipmap.goods_default_bg)
                .fit().into(holder.image);

        // Missing values clear the text, so a recycled row shows nothing from its previous item.
        if (goods1.getCurrentPrice() != null) {
            // The price is divided by 100 for display, so 1999 becomes 19.99 in the price_yuan
            // format.
            holder.price.setText(holder.price.getResources()
                    .getString(R.string.price_yuan, goods1.getCurrentPrice().intValue() / 100.0));
        } else {
            holder.price.setText("");
        }
        if (goods1.getTotalPrice() != null) {
            holder.originalPrice.setText(holder.originalPrice.getResources()
                    .getString(R.string.price_yuan, goods1.getTotalPrice().intValue() / 100.0));
        } else {
            holder.originalPrice.setText("");
        }
        if (goods1.getSoldCount() != null) {
            holder.soldCount.setText(holder.soldCount.getResources().getString(
                    R.string.sold_count, goods1.getSoldCount()));
        } else {
            holder.soldCount.setText("");
        }

        // Position and goods are captured at bind time and passed on as they were then.
        holder.itemView.setOnClickListener(new DirectGoodsClickListener(this, holder, position, goods1));
    }

    @Override
    public int getItemCount() {
        return goods == null ? 0 : goods.size();
    }

    public void setGoods(List<DirectGoods> goods) {
        this.goods = goods;
        notifyDataSetChanged();
    }

    public void appendGoods(List<DirectGoods> goods) {
        if (this.goods == null) {
            this.goods = goods;
        } else {
            this.goods.addAll(goods);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnDirectGoodsClickListener itemClickListener) {
        this.listener = itemClickListener;
    }
}
