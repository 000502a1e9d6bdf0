/*
 * Keeps the name text view of a title row in the image detail list, looked up once per holder.
 */
package com.fenberix.yykb.ui.goods;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenberix.yykb.R;

class TitleViewHolder extends RecyclerView.ViewHolder {

	TextView nameView;

	public TitleViewHolder(View itemView) {
		super(itemView);

		nameView = (TextView) itemView.findViewById(R.id.tv_goods_name);
	}
}
