/*
 * Holds the views of one cart row and switches them between two layouts. showEditMode reveals the
 * quantity editor and the delete text and hides the name, price and amount. showNormalMode
 * reverses that. The fields are package-private so the adapter and the click listeners in this
 * package can read them, while quantityEdit is public.
 */
package com.fenberix.yykb.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberix.yykb.R;

/**
 * 购物车的ViewHolder
 * 
 */
public class CartItemViewHolder extends RecyclerView.ViewHolder {
	/**
	 * Each of these is looked up once in the constructor, so later binds only set their content.
	 */
	TextView deleteText, nameText, minusButton, addButton,
			attributeText, priceText, priceDescText, amountText, typeText,
			remainTimeText;
	public EditText quantityEdit;
	CheckBox checkBox;
	ImageView picView;
	View editRoot;

	public CartItemViewHolder(View v) {
		super(v);
		deleteText = (TextView) v.findViewById(R.id.item_delete_tv);
		checkBox = (CheckBox) v.findViewById(R.id.item_cb);
		picView = (ImageView) v.findViewById(R.id.item_pic_iv);
		nameText = (TextView) v.findViewById(R.id.item_name_tv);
		quantityEdit = (EditText) v.findViewById(R.id.home_buy_menu_et);
		addButton = (TextView) v.findViewById(R.id.home_add_btn);
		minusButton = (TextView) v.findViewById(R.id.home_minus_btn);
		editRoot = v.findViewById(R.id.item_edit_root);
		attributeText = (TextView) v.findViewById(R.id.item_attribute_tv);
		priceText = (TextView) v.findViewById(R.id.item_price_tv);
		amountText = (TextView) v.findViewById(R.id.item_amount_tv);
		priceDescText = (TextView) v.findViewById(R.id.item_price_desc_tv);
		typeText = (TextView) v.findViewById(R.id.item_type_tv);
		remainTimeText = (TextView) v.findViewById(R.id.item_remain_time_tv);
	}

	/**
	 * priceDescText is not changed here, so it keeps whatever visibility it had before.
	 */
	public void showEditMode() {
		editRoot.setVisibility(View.VISIBLE);
		nameText.setVisibility(View.GONE);
		deleteText.setVisibility(View.VISIBLE);
		priceText.setVisibility(View.GONE);
		amountText.setVisibility(View.GONE);
	}

	/**
	 * Unlike showEditMode, this also sets priceDescText visible, so switching back always restores
	 * it.
	 */
	public void showNormalMode() {
		editRoot.setVisibility(View.GONE);
		nameText.setVisibility(View.VISIBLE);
		deleteText.setVisibility(View.GONE);
		priceText.setVisibility(View.VISIBLE);
		amountText.setVisibility(View.VISIBLE);
		priceDescText.setVisibility(View.VISIBLE);
	}
}
