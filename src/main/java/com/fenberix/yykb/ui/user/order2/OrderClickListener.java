/*
 * Callback that receives the OrderGoods of an order the user tapped.
 */
package com.fenberix.yykb.ui.user.order2;

import com.fenberix.yykb.bean.order.OrderGoods;

public interface OrderClickListener {
    void onOrderClick(OrderGoods orderGoods);
}
