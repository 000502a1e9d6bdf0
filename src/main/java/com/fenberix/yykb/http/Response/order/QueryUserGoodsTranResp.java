/*
 * Extends BaseResp with one read-only list of OrderInfo, returned as stored and possibly null.
 */
package com.fenberix.yykb.http.Response.order;

import com.fenberix.yykb.bean.BaseResp;
import com.fenberix.yykb.bean.order.OrderInfo;

import java.util.List;

public class QueryUserGoodsTranResp extends BaseResp {
    private List<OrderInfo> infoList;

    public List<OrderInfo> getInfoList() {
        return infoList;
    }
}
