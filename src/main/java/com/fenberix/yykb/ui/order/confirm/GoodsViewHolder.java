/*
 * Holds one goods row: the name, the line total, the delivery text filled by PriceUtils, and a
 * divider the adapter hides on the second-to-last row.
 */
package com.fenberix.yykb.ui.order.confirm;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenberix.yykb.R;

class GoodsViewHolder extends RecyclerView.ViewHolder {
    TextView nameText;
    TextView countText;
    TextView deliveryText;
    View divider;


    public GoodsViewHolder(View itemView) {
        super(itemView);

        nameText = (TextView) itemView.findViewById(R.id.order_goods_name_tv);
        countText = (TextView) itemView.findViewById(R.id.order_goods_cnt_tv);
        divider = itemView.findViewById(R.id.order_goods_divide);
        deliveryText = (TextView) itemView.findViewById(R.id.order_goods_delivery_tv);
    }
}
