/*
 * Callback that receives a row's order goods when its detail button is clicked.
 */
package com.fenberix.yykb.ui.user.order2;

import com.fenberix.yykb.bean.order.OrderGoods;

public interface DetailListener {

    void onDetailSelected(OrderGoods goods);
}
