/*
 * Holds the views of one purchase record row, each looked up by id once when the row is created,
 * so BuyHistoryAdapter can set them directly on every bind.
 */
package com.fenberix.yykb.ui.goods.buyhistory;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberix.yykb.R;

/**
 * 兑换记录
 */
class BuyHistoryViewHolder extends RecyclerView.ViewHolder {

  /**
   * Fields are package-private, so the adapter in the same package writes to them without getters.
   */
  ImageView picView;
  TextView nameView;
  TextView typeView;
  TextView attributeView;
  TextView priceView;
  TextView amountView;

  TextView priceDescView;
  TextView remainTimeView;

  ImageView statusView;

  public BuyHistoryViewHolder(View itemView) {
    super(itemView);
    picView = (ImageView) itemView.findViewById(R.id.item_pic_iv);
    nameView = (TextView) itemView.findViewById(R.id.item_name_tv);
    attributeView = (TextView) itemView.findViewById(R.id.item_attribute_tv);
    typeView = (TextView) itemView.findViewById(R.id.item_type_tv);
    priceView = (TextView) itemView.findViewById(R.id.item_price_tv);
    amountView = (TextView) itemView.findViewById(R.id.item_amount_tv);
    priceDescView = (TextView) itemView.findViewById(R.id.item_price_desc_tv);
    remainTimeView = (TextView) itemView.findViewById(R.id.item_remain_time_tv);
    statusView = (ImageView) itemView.findViewById(R.id.item_status_iv);
  }
}
