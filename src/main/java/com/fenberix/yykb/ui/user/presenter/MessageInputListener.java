/*
 * Links the message dialog's onSay callback to MessagePresenter: it sends the entered text for the
 * order captured at creation, then closes the dialog.
 */
package com.fenberix.yykb.ui.user.presenter;

import com.fenberix.yykb.bean.order.OrderGoods;
import com.fenberix.yykb.ui.user.dialog.OnSayListener;

class MessageInputListener implements OnSayListener {
    final MessagePresenter presenter;
    final OrderGoods orderGoods;

    MessageInputListener(MessagePresenter presenter, OrderGoods orderGoods) {
        this.presenter = presenter;
        this.orderGoods = orderGoods;
    }

    @Override
    public void onSay(String content) {
        // The message is submitted before the dialog is dismissed.
        presenter.sendMessage(orderGoods, content);
        presenter.dismissDialog();
    }
}
