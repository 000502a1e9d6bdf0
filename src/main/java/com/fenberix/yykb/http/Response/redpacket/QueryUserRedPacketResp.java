/*
 * Carries the user's red packets as a list of UserRedPacket after the BaseResp fields. It has no
 * count field, so the list's size is the only count it gives.
 */
package com.fenberix.yykb.http.Response.redpacket;

import com.fenberix.yykb.bean.BaseResp;
import com.fenberix.yykb.bean.redpacket.UserRedPacket;

import java.util.List;

public class QueryUserRedPacketResp extends BaseResp {
    /**
     * Null until the setter runs, so check it before calling size().
     */
    private List<UserRedPacket> userRedPacketList;

    public List<UserRedPacket> getUserRedPacketList() {
        return userRedPacketList;
    }

    public void setUserRedPacketList(List<UserRedPacket> userRedPacketList) {
        this.userRedPacketList = userRedPacketList;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("QueryUserRedPacketResp{");
        sb.append("userRedPacketList=").append(userRedPacketList);
        sb.append('}');
        return sb.toString();
    }
}
