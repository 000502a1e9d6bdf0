/*
 * Callback that receives the OrderInfo of a row tapped while it is not editable.
 */
package com.fenberix.yykb.ui.order;

import com.fenberix.yykb.bean.order.OrderInfo;

public interface ItemClickListener {
    void onItemClick(OrderInfo orderInfo);
}
