/*
 * Holds the views of one goods row, looked up once by id when GoodsAdapter inflates the row, so
 * each bind only sets their content.
 */
package com.fenberix.yykb.ui.category;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenberix.yykb.R;

/**
 * 分类
 */
public class GoodsViewHolder extends RecyclerView.ViewHolder {

    ImageView icon;
    TextView name;
    ProgressBar progressBar;
    TextView value;
    /**
     * The buy control is a TextView, not a Button. GoodsAdapter tags it with the row's item.
     */
    TextView buyButton;
    /**
     * Shows total minus remaining count, as computed by GoodsAdapter.
     */
    TextView goneCount;
    TextView totalCount;
    TextView remainCount;
    /**
     * Clicks here reach the add-to-cart listener with the icon view, not with this view.
     */
    ImageView addToCartButton;

    public GoodsViewHolder(View itemView) {
        super(itemView);
        this.icon = (ImageView) itemView.findViewById(R.id.goods_icon_iv);
        this.name = (TextView) itemView.findViewById(R.id.goods_name_tv);
        this.progressBar = (ProgressBar) itemView.findViewById(R.id.goods_progressBar);
        this.value = (TextView) itemView.findViewById(R.id.home_goods_value_tv);

        this.buyButton = (TextView) itemView.findViewById(R.id.goods_buy_btn);
        this.goneCount = (TextView) itemView.findViewById(R.id.goods_gone_cnt_tv);
        this.totalCount = (TextView) itemView.findViewById(R.id.goods_total_cnt_tv);
        this.remainCount = (TextView) itemView.findViewById(R.id.goods_remain_cnt_tv);

        this.addToCartButton = (ImageView) itemView.findViewById(R.id.goods_add_to_cart_iv);


    }

}
