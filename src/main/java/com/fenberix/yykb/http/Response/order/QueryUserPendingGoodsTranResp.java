/*
 * Extends BaseResp with one read-only list of MultiOrderInfo, whereas QueryUserGoodsTranResp lists
 * OrderInfo.
 */
package com.fenberix.yykb.http.Response.order;

import com.fenberix.yykb.bean.BaseResp;
import com.fenberix.yykb.bean.order.MultiOrderInfo;

import java.util.List;

public class QueryUserPendingGoodsTranResp extends BaseResp {
    private List<MultiOrderInfo> infoList;

    public List<MultiOrderInfo> getInfoList() {
        return infoList;
    }
}
