/*
 * Holds a single count of the user's red packets beside the BaseResp fields, and the class defines
 * no toString of its own.
 */
package com.fenberix.yykb.http.Response.redpacket;

import com.fenberix.yykb.bean.BaseResp;

public class QueryUseRedPacketCountResp extends BaseResp {
    private Integer userRedPacketCount;

    public Integer getUserRedPacketCount() {
        return userRedPacketCount;
    }

    public void setUserRedPacketCount(Integer userRedPacketCount) {
        this.userRedPacketCount = userRedPacketCount;
    }
}
