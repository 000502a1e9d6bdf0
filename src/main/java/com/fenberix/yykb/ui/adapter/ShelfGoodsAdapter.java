/*
 * Binds shelf goods to RecyclerView rows, each showing an image, a name, a buy button, an
 * add-to-cart icon and a join progress bar with a percent label. At bind time each clickable view
 * gets the ShelfGoodsInfo as its tag and a listener from this package. The buy and add listeners
 * read the tag back and forward it through goodsBuyListener or itemChildListener, which are set by
 * setters. Tapping the row itself goes to GoodsDetailClickListener, which uses the context field.
 * setGoods replaces the data and addGoods appends to it, and both ignore null or empty lists.
 */
package com.fenberix.yykb.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.fenberix.yykb.R;
import com.fenberix.yykb.bean.home.ShelfGoodsInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 货架商品列表的Adapter
 * 
 */
public class ShelfGoodsAdapter extends
		RecyclerView.Adapter<ShelfGoodsViewHolder> {
	/**
	 * Package-private because GoodsDetailClickListener launches the detail screen from this
	 * context.
	 */
	Context context;
	private LayoutInflater inflater;
	/**
	 * Read by GoodsAddClickListener on each click, so setting it after binding still takes effect.
	 */
	OnChildClickListener itemChildListener;
	private List<ShelfGoodsInfo> goodsList = new ArrayList<ShelfGoodsInfo>();
	/**
	 * Read by GoodsBuyClickListener at click time; a null value makes buy taps do nothing.
	 */
	public GoodsBuyListener goodsBuyListener;

	public ShelfGoodsAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public ShelfGoodsViewHolder onCreateViewHolder(ViewGroup parent,
			int viewType) {
		return createHolder(parent, viewType);
	}

	public ShelfGoodsViewHolder createHolder(ViewGroup parent, int viewType) {
		View sharedView = inflater.inflate(R.layout.home_goods_item_4rv,
				parent, false);
		ShelfGoodsViewHolder shelfGoodsViewHolder = new ShelfGoodsViewHolder(
				sharedView);
		return shelfGoodsViewHolder;
	}

	@Override
	public void onBindViewHolder(ShelfGoodsViewHolder holder, int position) {
		bindHolder(holder, position);
	}

	public void bindHolder(final ShelfGoodsViewHolder holder, final int position) {
		final ShelfGoodsInfo gInfo = goodsList.get(position);
		Picasso
				.with(context)
				.load(gInfo.getImageUrl())
				.placeholder(R.mipmap.goods_default_bg)
				.error(R.mipmap.goods_default_bg)
				.fit().into(holder.picView);

		holder.nameText.setText(gInfo.getGoodsName());

		holder.progressBar.setMax(gInfo.getTotalCount());

		// The tag must be set before the click, because the listeners read the goods back from the
		// view and not from the position.
		holder.buyButton.setTag(gInfo);
		holder.buyButton.setOnClickListener(new GoodsBuyClickListener(this));

		holder.addCartIcon.setTag(gInfo);
		holder.addCartIcon
				.setOnClickListener(new GoodsAddClickListener(this, holder));

		// Float division, then truncation: 37 joined of 120 total gives 0.3083, which becomes 30
		// percent.
		final float _progress = gInfo.getJoinCount().floatValue()
				/ gInfo.getTotalCount();
		int percent = (int) (_progress * 100);

		// The label is the format string in default color followed by the percent in blue, and
		// Html.fromHtml turns it into spans.
		String progressTxt = "<font>" + context.getString(R.string.yykb_main_progress_format) + "</font>"
				+ "<font color='#115de7'>" + percent + "%</font>";

		holder.progressText.setText(Html.fromHtml(progressTxt),
				TextView.BufferType.SPANNABLE);

		holder.progressBar.setProgress(gInfo.getJoinCount());

		// A new listener is created on each bind and holds the item bound at this position.
		holder.itemView.setOnClickListener(new GoodsDetailClickListener(this,
				gInfo));
	}

	@Override
	public int getItemCount() {
		return goodsList.size();
	}

	/**
	 * Replaces the list only when the new one has elements.
	 */
	public void setGoods(List<ShelfGoodsInfo> list) {
		if (list != null && list.size() > 0) {
			goodsList.clear();
			goodsList.addAll(list);
			notifyDataSetChanged();
		}
	}

	/**
	 * Appends to the end of the list and refreshes the whole list, not only the added range.
	 */
	public void addGoods(List<ShelfGoodsInfo> list) {
		if (list != null && list.size() > 0) {
			goodsList.addAll(list);
			notifyDataSetChanged();
		}
	}

	public void setGoodsBuyListener(GoodsBuyListener goodsBuyListener) {
		this.goodsBuyListener = goodsBuyListener;
	}

	public void setItemChildListener(OnChildClickListener itemChildListener) {
		this.itemChildListener = itemChildListener;
	}
}
