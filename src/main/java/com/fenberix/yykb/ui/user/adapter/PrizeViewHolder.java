/*
 * Looks up the views of one prize row and switches the operation button and the delivery area
 * between three display states. bindStatus takes a state from the adapter, not the raw prize
 * status. States 0 and 1 show a delivery title and the start-delivery time, and state 2 shows only
 * the tip. setOperationVisible hides the button and, when hiding, the tip as well.
 */
package com.fenberix.yykb.ui.user.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenberix.yykb.R;
import com.fenberix.yykb.bean.record.UserPrize;

public class PrizeViewHolder extends RecyclerView.ViewHolder {

    ImageView pictureView;
    TextView nameView;
    TextView periodView;
    Button operationButton;

    TextView luckyNumberView;
    TextView timeView;
    TextView deliveryView;
    TextView deliveryTitleView;
    TextView deliveryTipView;
    RelativeLayout deliveryRoot;

    public PrizeViewHolder(View itemView) {
        super(itemView);
        pictureView = (ImageView) itemView.findViewById(R.id.goods_item_pic_iv);
        nameView = (TextView) itemView.findViewById(R.id.goods_item_name_tv);
        periodView = (TextView) itemView.findViewById(R.id.goods_item_period_tv);
        operationButton = (Button) itemView.findViewById(R.id.goods_item_op_btn);
        luckyNumberView = (TextView) itemView.findViewById(R.id.item_lucky_num_content_tv);
        timeView = (TextView) itemView.findViewById(R.id.item_time_content_tv);
        deliveryView = (TextView) itemView.findViewById(R.id.item_delivery_content_tv);
        deliveryTitleView = (TextView) itemView.findViewById(R.id.item_delivery_title_tv);
        deliveryTipView = (TextView) itemView.findViewById(R.id.item_delivery_tip_tv);
        deliveryRoot = (RelativeLayout) itemView.findViewById(R.id.goods_delivery_root);
    }

    public void setOperationVisible(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden button takes no layout space.
        operationButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        // Showing the button does not bring the tip back; bindStatus decides the tip's visibility.
        if (!visible) {
            deliveryTipView.setVisibility(View.GONE);
        }
    }

    public void setOperationClickListener(View.OnClickListener listener) {
        operationButton.setOnClickListener(listener);
    }

    public void bindStatus(int status, UserPrize prize) {
        // Values other than 0, 1 and 2 change nothing, so the button keeps its previous look.
        switch (status) {
            // State 0 uses the check style and the goods_delivery_title string.
            case 0:
                operationButton.setBackgroundResource(R.drawable.goods_item_op_check_selector);
                operationButton.setText(R.string.goods_item_op_check);
                operationButton.setTextColor(itemView.getResources().getColor(R.color
                        .goods_item_op_check_txt));

                deliveryTitleView.setText(R.string.goods_delivery_title);
                deliveryTipView.setVisibility(View.GONE);
                deliveryTitleView.setVisibility(View.VISIBLE);
                deliveryView.setVisibility(View.VISIBLE);
                deliveryView.setText(prize.getStartDeliveryTime());
                break;
            // State 1 differs from state 0 only in button style, text, color and the title string.
            case 1:
                operationButton.setBackgroundResource(R.drawable.goods_item_op_receive_selector);
                operationButton.setText(R.string.goods_item_op_receive);
                operationButton.setTextColor(itemView.getResources().getColor(R.color
                        .goods_item_op_receive_txt));

                deliveryTitleView.setText(R.string.goods_send_title);
                deliveryTipView.setVisibility(View.GONE);
                deliveryTitleView.setVisibility(View.VISIBLE);
                deliveryView.setVisibility(View.VISIBLE);
                deliveryView.setText(prize.getStartDeliveryTime());
                break;
            case 2:
                // Both values are unboxed Integers, so neither may be null here. Only goods type 1
                // with address flag 2 gets a clickable button; every other combination gets a
                // transparent, unclickable one.
                if (prize.getGoodsType().intValue() == 1 &&
                        prize.getIsAddress().intValue() == 2) {
                    operationButton.setBackgroundResource(R.drawable
                            .goods_item_op_not_delivery_selector);
                    operationButton.setClickable(true);
                    operationButton.setText(R.string.goods_item_op_go_to_delivery);
                } else {
                    operationButton.setBackgroundColor(Color.TRANSPARENT);
                    operationButton.setClickable(false);
                    operationButton.setText(R.string.goods_item_op_not_delivery);
                }
                operationButton.setTextColor(itemView.getResources().getColor(R.color
                        .goods_item_op_not_delivery_txt));

                // State 2 replaces the delivery title and time with the tip view.
                deliveryTipView.setVisibility(View.VISIBLE);
                deliveryTitleView.setVisibility(View.GONE);
                deliveryView.setVisibility(View.GONE);
                break;
        }
    }
}
