/*
 * Caches the five views of one join-record row. JoinRecordAdapter creates it once per inflated row
 * and stores it as the row's tag, which is why it is a plain class and not a RecyclerView holder.
 */
package com.fenberix.yykb.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberix.yykb.R;

class JoinRecordViewHolder{
	ImageView avatarView;
	TextView nameText;
	TextView addressText;
	TextView joinCountText;
	TextView joinTimeText;
	
	public JoinRecordViewHolder(View v){
		avatarView = (ImageView) v.findViewById(R.id.iv_user_logo);
		nameText = (TextView) v.findViewById(R.id.tv_user_name);
		addressText = (TextView) v.findViewById(R.id.tv_user_address);
		joinCountText = (TextView) v.findViewById(R.id.tv_join_count);
		joinTimeText = (TextView) v.findViewById(R.id.tv_join_time);
	}
}
