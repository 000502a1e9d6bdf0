/*
 * Positive-button handler for the dialog built by ConfirmOrderPresenter: it holds the order the
 * dialog was made for, submits the receipt confirmation for it, then closes the dialog.
 */
package com.fenberix.yykb.ui.user.presenter;

import android.content.DialogInterface;

import com.fenberix.yykb.bean.order.OrderGoods;

class ConfirmClickListener implements DialogInterface.OnClickListener {
    final OrderGoods orderGoods;
    final ConfirmOrderPresenter presenter;

    ConfirmClickListener(ConfirmOrderPresenter presenter, OrderGoods goods) {
        this.presenter = presenter;
        this.orderGoods = goods;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The order is fixed when the dialog is built, not looked up when the button is pressed.
        presenter.confirmReceipt(orderGoods);
        presenter.dismissDialog();
    }
}
