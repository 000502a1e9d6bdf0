/*
 * Lists lucky numbers as plain text rows in a RecyclerView, one string per row. The inflater comes
 * from the context passed to the constructor. onCreateViewHolder and onBindViewHolder delegate to
 * createItemViewHolder and bindItem, and addItems appends to the list and redraws all of it.
 */
package com.fenberix.yykb.ui.goods;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fenberix.yykb.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 幸运号码适配器
 *
 */
class LuckyNumberAdapter extends RecyclerView.Adapter {

	private LayoutInflater inflater;

	private List<String> items = new ArrayList<String>();

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
			int viewType) {
		return createItemViewHolder(parent, viewType);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The cast holds because createItemViewHolder is the only source of holders and always
		// builds this type.
		LuckyNumberViewHolder lvh = (LuckyNumberViewHolder) holder;
		bindItem(lvh, position);
	}

	public LuckyNumberAdapter(Context context) {
		inflater = LayoutInflater.from(context);
	}

	public LuckyNumberViewHolder createItemViewHolder(ViewGroup parent,
			int viewType) {
		return new LuckyNumberViewHolder(inflater.inflate(
				R.layout.activity_lucky_number_item_layout, parent, false));
	}

	public void bindItem(LuckyNumberViewHolder holder, int position) {
		String item = items.get(position);
		holder.textView.setText(item);
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	public void addItems(List<String> list) {
		items.addAll(list);
		notifyDataSetChanged();
	}
}
