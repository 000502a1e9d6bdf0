/*
 * Shows recommended ShelfGoodsInfo items in a RecyclerView. Each row has a center-cropped image,
 * the goods name and a progress bar of joined against total count. setGoods copies a non-empty
 * list into the adapter's own list and refreshes it. Creating and binding are exposed as public
 * methods that the adapter overrides call.
 */
package com.fenberix.yykb.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.fenberix.yykb.R;
import com.fenberix.yykb.bean.home.ShelfGoodsInfo;
import com.fenberix.yykb.http.core.StringUtils;
import com.fenberix.yykb.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐商品的Adapter
 * 
 */
public class RecommendAdapter extends
		RecyclerView.Adapter<RecommendHolder> {
	private Context context;
	private LayoutInflater inflater;
	/**
	 * Starts empty and is only filled through setGoods, so getItemCount is 0 until then.
	 */
	private List<ShelfGoodsInfo> goods = new ArrayList<>();

	public RecommendAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public RecommendHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createHolder(parent, viewType);
	}

	public RecommendHolder createHolder(ViewGroup parent, int viewType) {
		View v = inflater.inflate(
				R.layout.fragment_cart_recommend_item_layout, parent, false);
		return new RecommendHolder(v);
	}

	@Override
	public void onBindViewHolder(RecommendHolder holder, int position) {
		bindHolder(holder, position);
	}

	public void bindHolder(RecommendHolder holder, int position) {
		ShelfGoodsInfo item = goods.get(position);
		//防止图片数据为空，设置默认值
		if(StringUtils.isEmpty(item.getImageUrl())){
			item.setImageUrl(null);
		}
		Picasso.with(context).load(item.getImageUrl())
				.placeholder(R.mipmap.goods_default_bg)
				.error(R.mipmap.goods_default_bg).fit().centerCrop()
				.into(holder.icon);
		holder.description.setText(item.getGoodsName());

		// A null total leaves the bar's previous max; a null join count likewise leaves its
		// previous progress.
		if(item.getTotalCount() != null){
			holder.progressBar.setMax(item.getTotalCount());
		}
		
		if(item.getJoinCount() != null){
			holder.progressBar.setProgress(item.getJoinCount());
		}
	}

	/**
	 * A null or empty list is ignored, which keeps the current items on screen.
	 */
	public void setGoods(List<ShelfGoodsInfo> goods) {
		if(ListUtils.isNotEmpty(goods)){
			this.goods.clear();
			this.goods.addAll(goods);
			notifyDataSetChanged();
		}
	}

	@Override
	public int getItemCount() {
		return goods.size();
	}

}
