/*
 * Request for one page of the user's red packets of a numeric type. Both fields start null.
 */
package com.fenberix.yykb.bean.redpacket;

import com.fenberix.yykb.bean.BaseReq;

public class QueryUserRedPacketReq extends BaseReq {
    private Integer page;
    private Integer type;

    public void setPage(Integer page) {
        this.page = page;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
