/*
 * Callback that receives a row's order goods when its confirm button is clicked.
 */
package com.fenberix.yykb.ui.user.order2;

import com.fenberix.yykb.bean.order.OrderGoods;

public interface ConfirmListener {

    void onConfirmed(OrderGoods goods);
}
