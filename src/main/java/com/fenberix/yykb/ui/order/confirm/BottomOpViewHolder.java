/*
 * Holds the views of the last row of the order list: total price, red packet, balance with its
 * check box, the three payment rows with their check boxes, and the deduction and amount-due
 * texts. OrderAdapter fills them on each bind and passes this holder to the pay and balance
 * listeners, which toggle its check boxes directly.
 */
package com.fenberix.yykb.ui.order.confirm;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.fenberix.yykb.R;

class BottomOpViewHolder extends RecyclerView.ViewHolder {
    TextView priceText;
    TextView priceTitleText;
    View redPacketRoot;
    TextView redPacketText;
    View balanceRoot;
    TextView balanceText;
    CheckBox balanceCheck;
    View wxRoot;
    View alipayRoot;
    View unionRoot;
    CheckBox wxCheck;
    CheckBox alipayCheck;
    CheckBox unionCheck;

    TextView balanceDeductText;
    TextView needPayText;

    public BottomOpViewHolder(View itemView) {
        super(itemView);
        priceText = (TextView) itemView.findViewById(R.id.order_price_tv);
        redPacketRoot = itemView.findViewById(R.id.order_rp_root);
        redPacketText = (TextView) itemView.findViewById(R.id.order_rp_tv);
        balanceRoot = itemView.findViewById(R.id.order_balance_root);
        balanceText = (TextView) itemView.findViewById(R.id.order_balance_tv);
        balanceCheck = (CheckBox) itemView.findViewById(R.id.order_balance_cb);
        wxRoot = itemView.findViewById(R.id.order_pay_wx);
        alipayRoot = itemView.findViewById(R.id.order_pay_alipay);
        unionRoot = itemView.findViewById(R.id.order_pay_union);
        // The union row starts hidden; each bind then sets its visibility from the pay config
        // through setUnionVisible.
        unionRoot.setVisibility(View.GONE);
        wxCheck = (CheckBox) itemView.findViewById(R.id.order_wx_cb);
        alipayCheck = (CheckBox) itemView.findViewById(R.id.order_alipay_cb);
        unionCheck = (CheckBox) itemView.findViewById(R.id.order_union_cb);
        // The adapter shows this only when a balance deduction applies and makes it INVISIBLE
        // otherwise.
        balanceDeductText = (TextView) itemView.findViewById(R.id.order_balance_pay_tv);
        needPayText = (TextView) itemView.findViewById(R.id.order_need_pay_tv);
        priceTitleText = (TextView) itemView.findViewById(R.id.order_price_title_tv);
    }

    /**
     * These visibility setters use GONE rather than INVISIBLE, so a hidden payment row takes no
     * space.
     */
    public void setWxVisible(boolean visible) {
        wxRoot.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setAlipayVisible(boolean visible) {
        alipayRoot.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
    public void setUnionVisible(boolean visible) {
        unionRoot.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
