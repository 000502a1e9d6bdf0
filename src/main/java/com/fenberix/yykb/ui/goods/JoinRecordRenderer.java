/*
 * Fills a LinearLayout with participation record rows built by hand rather than through an
 * adapter. renderJoinRecords clears the layout, inflates one row per record and binds it with
 * bindJoinRecord. It then appends a divider and a clickable "more" label that reports to the given
 * listener. Calling it again with new records replaces every earlier row.
 */
package com.fenberix.yykb.ui.goods;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.fenberix.yykb.R;
import com.fenberix.yykb.bean.goods.GoodsJoinRecord2;
import com.fenberix.yykb.http.core.StringUtils;
import com.fenberix.yykb.transform.CropCircleTransformation;
import com.fenberix.yykb.utils.DensityUtils;
import com.fenberix.yykb.utils.ListUtils;
import com.fenberix.yykb.utils.TimeFormatUtils;

import java.util.List;

/**
 * 绘制参与记录列表
 */
public class JoinRecordRenderer {

	public static void renderJoinRecords(final LinearLayout layout,
			List<GoodsJoinRecord2> records, OnJoinRecordMoreListener listener) {

		// A null layout or an empty record list leaves the layout with whatever rows it already
		// had.
		if (null == layout || !ListUtils.isNotEmpty(records)) {
			return;
		}

		// 逐条添加数据
		layout.removeAllViews();
		LayoutInflater inflater = LayoutInflater.from(layout.getContext());
		final int recordCount = records.size();
		for (int i = 0; i < recordCount; i++) {
			GoodsJoinRecord2 record = records.get(i);
			View item = inflater.inflate(R.layout.join_record_layout, null,
					false);

			bindJoinRecord(item, record);
			layout.addView(item);
		}

		// 添加一个“更多”按钮
		addMoreLabel(layout, layout.getContext(), listener);

		layout.requestLayout();
	}

	private static void bindJoinRecord(View item, GoodsJoinRecord2 record) {
		ImageView iconView = (ImageView) item.findViewById(R.id.iv_user_logo);
		TextView userNameView = (TextView) item.findViewById(R.id.tv_user_name);
		TextView userAddressView = (TextView) item
				.findViewById(R.id.tv_user_address);
		TextView joinCountView = (TextView) item.findViewById(R.id.tv_join_count);
		TextView joinTimeView = (TextView) item.findViewById(R.id.tv_join_time);
		// Picasso rejects an empty path, while a null one just shows the placeholder, so blank
		// URLs are turned into null on the record itself.
		if(record.getIconUrl()==null||record.getIconUrl().equals("")){
			record.setIconUrl(null);
		}
		
		//显示头像
		Picasso.with(item.getContext()).load(record.getIconUrl())
				.placeholder(R.drawable.ic_avatar_default)
				.error(R.drawable.ic_avatar_default)
				.transform(new CropCircleTransformation())
				.fit().into(iconView);
		
		

		// A blank nickname, a null join count or a null time leaves the text from the inflated
		// layout in place.
		if (!StringUtils.isEmpty(record.getNickName())) {
			userNameView.setText(record.getNickName());
		}

		if (record.getJoinCount() != null) {
			joinCountView.setText(record.getJoinCount()+ "");
		}

		if (record.getCreateTime() != null) {
			joinTimeView.setText(TimeFormatUtils.formatDateTime(record.getCreateTime()));
		}

		// Builds the address text inside full-width brackets. With address A and ip B the text is
		// "（A IP:B）", with no address it is "（IP:B）", and a blank ip is replaced by the localized
		// unknown label.
		StringBuilder addressValue = new StringBuilder();
		
		String address = record.getAddress();
		String ip = record.getIp();
		
		addressValue.append("（");

		if (!StringUtils.isEmpty(address)) {
			addressValue.append(address).append(" ");
		}
		
		if(StringUtils.isEmpty(ip))
			ip = item.getContext().getString( R.string.yykb_unknow);
		
		addressValue.append("IP:").append(ip);
		addressValue.append("）");
		userAddressView.setText(addressValue.toString());
	}

	/**
	 * Adds a full-width divider 1 dp high, then a centered 12 dp label 36 dp tall below the
	 * records. The listener may be null, in which case taps on the label do nothing.
	 */
	private static void addMoreLabel(LinearLayout layout, Context context,
			OnJoinRecordMoreListener listener) {
		TextView moreLabel = new TextView(context);
		moreLabel.setLayoutParams(new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(
						context, 36)));
		moreLabel.setGravity(Gravity.CENTER);
		moreLabel.setTextColor(Color.parseColor("#999999"));
		moreLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
		moreLabel.setText(context.getString(R.string.yykb_join_record_more_label));
		moreLabel.setOnClickListener(new JoinRecordMoreClickListener(listener));
		moreLabel.setClickable(true);

		// divider
		View divider = new View(context);
		divider.setBackgroundColor(context.getResources().getColor(
				R.color.ydg_divide));
		divider.setLayoutParams(new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(
						context, 1)));

		layout.addView(divider);
		layout.addView(moreLabel);
	}
}
