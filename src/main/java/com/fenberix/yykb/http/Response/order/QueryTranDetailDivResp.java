/*
 * Extends BaseResp with one read-only GoodsDelivery held in orderGoodsDelivery, null when never
 * set.
 */
package com.fenberix.yykb.http.Response.order;

import com.fenberix.yykb.bean.BaseResp;
import com.fenberix.yykb.bean.order.GoodsDelivery;

public class QueryTranDetailDivResp extends BaseResp {
    private GoodsDelivery orderGoodsDelivery;

    public GoodsDelivery getOrderGoodsDelivery() {
        return orderGoodsDelivery;
    }
}
