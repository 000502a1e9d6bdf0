/*
 * Finds a row's views once, when the holder is built, so bindItem and the click listeners reach
 * them without further lookups. The swipe layout goes into the inherited field a, which
 * OrderListAdapter reads when enabling or disabling swiping.
 */
package com.fenberix.yykb.ui.order;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.weldalio.swipe.SwipeLayout;
import com.fenberix.yykb.R;

class OrderViewHolder extends com.github.weldalio.swipe.v {
    CheckBox checkBox;
    TextView priceText;
    ImageView coverImage;
    TextView countText;
    TextView nameText;
    TextView payButton;
    View contentLayout;
    TextView deleteButton;

    public OrderViewHolder(View itemView) {
        super(itemView);
        checkBox = (CheckBox) itemView.findViewById(R.id.order_item_cb);
        priceText = (TextView) itemView.findViewById(R.id.order_value_tv);
        coverImage = (ImageView) itemView.findViewById(R.id.order_pic_iv);
        countText = (TextView) itemView.findViewById(R.id.order_total_cnt_tv);
        nameText = (TextView) itemView.findViewById(R.id.order_preview_name_tv);
        payButton = (TextView) itemView.findViewById(R.id.order_pay_btn);
        deleteButton = (TextView) itemView.findViewById(R.id.order_swipe_delete_tv);
        contentLayout = itemView.findViewById(R.id.order_item_content);
        // The casts assume these ids name views of these types in the inflated item layout; a
        // mismatch throws ClassCastException here.
        a = (SwipeLayout) itemView.findViewById(R.id.recycler_swipe_layout);
    }
}
