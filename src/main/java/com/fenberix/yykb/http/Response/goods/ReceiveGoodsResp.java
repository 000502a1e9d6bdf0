/*
 * Extends BaseResp with one UserPrize object, read through its getter and null if never set.
 */
package com.fenberix.yykb.http.Response.goods;

import com.fenberix.yykb.bean.BaseResp;
import com.fenberix.yykb.bean.record.UserPrize;

public class ReceiveGoodsResp extends BaseResp {
    private UserPrize prize;

    public UserPrize getPrize() {
        return prize;
    }
}
