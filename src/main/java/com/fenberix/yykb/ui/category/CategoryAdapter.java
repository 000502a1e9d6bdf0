/*
 * Shows categories in a RecyclerView, each row with a Picasso-loaded image and the category name.
 * setItems replaces the data and redraws. Each bind tags the row with its CategoryItem and
 * attaches a listener that forwards clicks to the one set by setOnItemClickListener.
 */
package com.fenberix.yykb.ui.category;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.fenberix.yykb.R;
import com.fenberix.yykb.bean.category.CategoryItem;
import com.fenberix.yykb.http.core.StringUtils;
import com.fenberix.yykb.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryViewHolder> {

	private Context context;

	private LayoutInflater inflater;

	private List<CategoryItem> items;
	
	OnItemClickListener itemClickListener;

	public CategoryAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		items = new ArrayList<CategoryItem>();
	}

	@Override
	public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new CategoryViewHolder(inflater.inflate(
				R.layout.activity_category_list_item_layout, parent, false));
	}

	@Override
	public void onBindViewHolder(CategoryViewHolder holder, int position) {
		CategoryItem item = getItem(position);
		// Picasso rejects an empty path string, so an empty URL is stored back on the item as
		// null, which Picasso treats as nothing to load.
		if (StringUtils.isEmpty(item.getImageUrl())) {
			item.setImageUrl(null);
		}
		Picasso.with(context).load(item.getImageUrl()).fit().centerCrop().into(holder.icon);
		holder.name.setText(item.getCategoryName());
		holder.itemView.setTag(item);
		holder.itemView.setOnClickListener(new CategoryItemClickListener2(this));
	}

	@Override
	public int getItemCount() {
		return items.size();
	}
	
	public CategoryItem getItem(int i){
		return items.get(i);
	}
	

	public void setItems(List<CategoryItem> items) {
		// The list is cleared before the check, so input that ListUtils.isNotEmpty rejects leaves
		// the adapter empty. Accepted items are copied into the adapter's own list.
		this.items.clear();
		if (ListUtils.isNotEmpty(items)) {
			this.items.addAll(items);
		}
		notifyDataSetChanged();
	}
	
	public void setOnItemClickListener(OnItemClickListener itemClickListener){
		this.itemClickListener=itemClickListener;
	}
	
}
