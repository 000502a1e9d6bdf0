/*
 * Extends BaseResp with one read-only list of OrderGoods, returned as stored and possibly null.
 */
package com.fenberix.yykb.http.Response.order;

import com.fenberix.yykb.bean.BaseResp;
import com.fenberix.yykb.bean.order.OrderGoods;

import java.util.List;

public class QueryUserAlreadyGoodsTranResp extends BaseResp {
    private List<OrderGoods> detailList;

    public List<OrderGoods> getDetailList() {
        return detailList;
    }
}
