/*
 * Keeps the text view of one lucky number row, found once when the holder is built.
 */
package com.fenberix.yykb.ui.goods;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenberix.yykb.R;

class LuckyNumberViewHolder extends RecyclerView.ViewHolder {

	TextView textView;

	public LuckyNumberViewHolder(View view) {
		super(view);

		textView = (TextView) view.findViewById(R.id.lucky_num_item_tv);
	}
}
