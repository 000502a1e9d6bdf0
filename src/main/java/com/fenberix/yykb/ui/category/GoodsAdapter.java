/*
 * Shows goods rows for a category, each with an image, name, counts, a progress bar, value text,
 * and buy and add-to-cart buttons. Each bind tags the row, the buy button and the icon with the
 * row's ShelfGoodsInfo. The three click listeners hand one of those views to the outside
 * listeners, which read the item from its tag. setItems replaces the data and appendItems adds
 * more at the end.
 */
package com.fenberix.yykb.ui.category;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.fenberix.yykb.R;
import com.fenberix.yykb.bean.home.ShelfGoodsInfo;
import com.fenberix.yykb.http.core.StringUtils;
import com.fenberix.yykb.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class GoodsAdapter extends RecyclerView.Adapter<GoodsViewHolder> {

	private Context context;

	private LayoutInflater inflater;

	private List<ShelfGoodsInfo> items;

	OnGoodsClickListener onItemClickListener;

	public OnItemBuyClickListener onItemBuyClickListener;

	OnAddToCartListener onAddToCartListener;

	public GoodsAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		items = new ArrayList<ShelfGoodsInfo>();
	}

	@Override
	public GoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new GoodsViewHolder(inflater.inflate(
				R.layout.activity_category_list_detail_item_layout, parent, false));
	}

	@Override
	public void onBindViewHolder(GoodsViewHolder holder, int position) {
		ShelfGoodsInfo item = items.get(position);
		// Picasso rejects an empty path string. With null it shows the default goods image as the
		// placeholder instead.
		if (StringUtils.isEmpty(item.getImageUrl())) {
			item.setImageUrl(null);
		}
		Picasso.with(context).load(item.getImageUrl()).placeholder(R.mipmap.goods_default_bg).error(R.mipmap.goods_default_bg).fit().centerCrop().into(holder.icon);
		holder.name.setText(item.getGoodsName());
		holder.totalCount.setText(String.valueOf(item.getTotalCount()));
		holder.remainCount.setText(String.valueOf(item.getRemainCount()));
		// Sold count is total minus remaining. For example, a total of 100 with 30 remaining shows
		// 70.
		holder.goneCount.setText(String.valueOf(item.getTotalCount() - item.getRemainCount()));
		holder.progressBar.setMax(item.getTotalCount());
		holder.buyButton.setTag(item);
		// A fresh listener is set on each bind, replacing the one left from whatever item this
		// recycled row showed before.
		holder.buyButton.setOnClickListener(new BuyClickListener(this));
		// The total count is passed as a float for the format string, so 100 becomes 100.0f.
		holder.value.setText(context.getString(R.string.yykb_home_value_format, item.getTotalCount()*1.0f));

		// setMax runs before this, so the join count is not clamped to a maximum left over from
		// the row's previous item.
		holder.progressBar.setProgress(item.getJoinCount());

		holder.itemView.setTag(item);
		holder.itemView.setOnClickListener(new GoodsItemClickListener(this));

		holder.icon.setTag(item);
		holder.addToCartButton.setOnClickListener(new AddToCartClickListener(this,holder));

	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	public void setItems(List<ShelfGoodsInfo> items) {
		this.items.clear();
		if (ListUtils.isNotEmpty(items)) {
			this.items.addAll(items);
		}
		notifyDataSetChanged();
	}

	/**
	 * Unlike setItems, an empty or rejected list changes nothing and triggers no redraw.
	 */
	public void appendItems(List<ShelfGoodsInfo> items) {
		if (ListUtils.isNotEmpty(items)) {
			this.items.addAll(items);
			notifyDataSetChanged();
		}
	}

	public void setOnItemBuyClickListener(OnItemBuyClickListener onItemBuyClickListener){
		this.onItemBuyClickListener=onItemBuyClickListener;
	}

	public void setOnItemClickListener(OnGoodsClickListener itemClickListener){
		this.onItemClickListener=itemClickListener;
	}

    public void setOnAddToCartListener(OnAddToCartListener onAddToCartListener) {
        this.onAddToCartListener = onAddToCartListener;
    }
}
