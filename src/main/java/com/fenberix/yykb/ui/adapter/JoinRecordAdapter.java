/*
 * Binds a list of GoodsJoinRecord2 entries to rows in an AbsListView. Each row shows a round
 * avatar, a nickname, a join count, a formatted time and an address/IP line. Rows reuse their
 * views through a JoinRecordViewHolder kept in the convertView tag. setItems replaces the data and
 * addItems appends to it, and each change triggers notifyDataSetChanged.
 */
package com.fenberix.yykb.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.squareup.picasso.Picasso;
import com.fenberix.yykb.R;
import com.fenberix.yykb.bean.goods.GoodsJoinRecord2;
import com.fenberix.yykb.http.core.StringUtils;
import com.fenberix.yykb.transform.CropCircleTransformation;
import com.fenberix.yykb.utils.TimeFormatUtils;

import java.util.ArrayList;
import java.util.List;

public class JoinRecordAdapter extends BaseAdapter {

	private Context context;

	/**
	 * Owned copy of the data: both setters copy elements into this list instead of keeping the
	 * caller's list.
	 */
	private List<GoodsJoinRecord2> items = new ArrayList<>();

	public JoinRecordAdapter(Context context) {
		this.context = context;
	}

	/**
	 * A null or empty argument is ignored, so the current rows stay; this method cannot be used to
	 * clear the list.
	 */
	public void setItems(List<GoodsJoinRecord2> items) {
		if (items != null && items.size() > 0) {
			this.items.clear();
			this.items.addAll(items);
			notifyDataSetChanged();
		}
	}
	
	public void addItems(List<GoodsJoinRecord2> items) {
		if (items != null && items.size() > 0) {
			this.items.addAll(items);
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids are not stable across setItems or addItems.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		JoinRecordViewHolder holder = null;
		// Only a newly inflated view gets a new holder; a recycled view carries its holder in the
		// tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.join_record_layout, parent, false);
			holder = new JoinRecordViewHolder(convertView);
			convertView.setTag(holder);
		}else{
			holder = (JoinRecordViewHolder) convertView.getTag();
		}
		
		GoodsJoinRecord2 item = items.get(position);
		// An empty URL is turned into null because Picasso shows the placeholder for a null path
		// but rejects an empty one.
		if(item.getIconUrl() == null || item.getIconUrl().equals("")){
			item.setIconUrl(null);	//设置默认的图片
		}
		
		Picasso.with(context).load(item.getIconUrl())
			.placeholder(R.drawable.ic_avatar_default).error(R.drawable.ic_avatar_default).transform(new CropCircleTransformation()).fit().into(holder.avatarView);
		
		if(!StringUtils.isEmpty(item.getNickName())){
			holder.nameText.setText(item.getNickName());
		}
		
		if(item.getJoinCount() != null){
			holder.joinCountText.setText(item.getJoinCount().toString());
		}
		
		if(item.getCreateTime() != null){
			holder.joinTimeText.setText(TimeFormatUtils.formatDateTime(item.getCreateTime()));
		}
		
		String address = item.getAddress();
		String ip = item.getIp();
		// The line is built inside full-width parentheses. Address "A" with IP "B" gives "（A
		// IP:B）". With no address and no IP it gives "（IP:" plus the unknown-string resource and
		// "）".
		StringBuilder sb = new StringBuilder();
		sb.append("（");
		//判断地址是否为空
		if(!StringUtils.isEmpty(address)){
			sb.append(address).append(" ");
		}
		
		String ipStr = "";
		if(StringUtils.isEmpty(ip)){
			ipStr = context.getString(R.string.yykb_unknow);
		}else{
			ipStr = ip;
		}
		sb.append("IP:").append(ipStr);
		sb.append("）");
		holder.addressText.setText(sb.toString());
		
		return convertView;
	}

}
