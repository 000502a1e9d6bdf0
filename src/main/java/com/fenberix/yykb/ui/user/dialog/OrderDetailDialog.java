/*
 * Dialog that shows a delivery order's client label and start delivery time, with a confirm view
 * whose clicks reach the listener set through setConfirmListener. onCreate binds the views and
 * then fills them straight away from the order. setOrder must therefore be called before the
 * dialog is first created, or fillData reads a null order.
 */
package com.fenberix.yykb.ui.user.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.fenberix.yykb.R;
import com.fenberix.yykb.bean.order.GoodsDelivery;

public class OrderDetailDialog extends Dialog {
    private TextView confirmView;
    private TextView numView;
    private TextView timeView;
    OnConfirmListener confirmListener;

    public void setConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public OrderDetailDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_order_detail_lookup);
        initViews();
        fillData();
    }

    private void fillData() {
        // ConfirmClickListener reads confirmListener only at click time, so the listener may also
        // be set after the dialog is shown.
        confirmView.setOnClickListener(new ConfirmClickListener(this));

        // A null label or time shows the fallback text instead of leaving the field blank; the two
        // fields are checked independently.
        if (order.getClientLabel() == null) {
            numView.setText("未知");
        } else {
            numView.setText(order.getClientLabel());
        }
        if (order.getStartDeliveryTime() == null) {
            timeView.setText("未知");
        } else {
            timeView.setText(order.getStartDeliveryTime());
        }
    }

    private void initViews() {
        confirmView = (TextView) findViewById(R.id.dialog_order_confirm);
        numView = (TextView) findViewById(R.id.dialog_order_num);
        timeView = (TextView) findViewById(R.id.dialog_order_time);
    }

    public void setOrder(GoodsDelivery order) {
        this.order = order;
    }

    private GoodsDelivery order;
}
