/*
 * Lists the red packets usable in a transaction as UserRedPacket entries, with a separate
 * redPacketCount, on top of the BaseResp fields.
 */
package com.fenberix.yykb.http.Response.redpacket;

import com.fenberix.yykb.bean.BaseResp;
import com.fenberix.yykb.bean.redpacket.UserRedPacket;

import java.util.List;

public class QueryUseTranRedPacketResp extends BaseResp {

    private List<UserRedPacket> useTranRedPacketList;
    /**
     * Set apart from the list, so it need not match the size of useTranRedPacketList. For example,
     * a count of 5 can come with a list of 3.
     */
    private Integer redPacketCount;

    public List<UserRedPacket> getUseTranRedPacketList() {
        return useTranRedPacketList;
    }

    public void setUseTranRedPacketList(List<UserRedPacket> useTranRedPacketList) {
        this.useTranRedPacketList = useTranRedPacketList;
    }

    public Integer getRedPacketCount() {
        return redPacketCount;
    }

    public void setRedPacketCount(Integer redPacketCount) {
        this.redPacketCount = redPacketCount;
    }

    @Override
    public String toString() {
        // Prints the list through each packet's toString, then the count.
        final StringBuilder sb = new StringBuilder("QueryUseTranRedPacketResp{");
        sb.append("useTranRedPacketList=").append(useTranRedPacketList);
        sb.append(", redPacketCount=").append(redPacketCount);
        sb.append('}');
        return sb.toString();
    }
}
