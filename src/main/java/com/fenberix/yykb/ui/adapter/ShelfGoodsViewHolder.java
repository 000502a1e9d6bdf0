/*
 * Caches the views of one shelf goods row so that ShelfGoodsAdapter can bind them without lookups.
 * picView is also passed out through GoodsAddClickListener, and buyButton and addCartIcon carry
 * the goods data as their tags.
 */
package com.fenberix.yykb.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenberix.yykb.R;

/**
 * 货架商品列表的ViewHolder
 * 
 */
public class ShelfGoodsViewHolder extends RecyclerView.ViewHolder {
	TextView nameText;
	ImageView picView, addCartIcon;
	Button buyButton;
	ProgressBar progressBar;
	TextView progressText;

	public ShelfGoodsViewHolder(View v) {
		super(v);
		picView = (ImageView) v.findViewById(R.id.home_item_iv);
		nameText = (TextView) v.findViewById(R.id.home_item_name_tv);
		buyButton = (Button) v.findViewById(R.id.home_item_buy_btn);
		progressBar = (ProgressBar) v.findViewById(R.id.goods_progressBar);
		addCartIcon = (ImageView) v.findViewById(R.id.home_item_add_cart_iv);
		progressText = (TextView) v.findViewById(R.id.home_item_progress_tv);
	}
}
