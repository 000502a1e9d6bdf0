/*
 * Names the getUserRedPacket call for a QueryUserRedPacketReq and declares QueryUserRedPacketResp
 * as the reply class.
 */
package com.fenberix.yykb.http.request.redpacket;

import com.fenberix.yykb.bean.redpacket.QueryUserRedPacketReq;
import com.fenberix.yykb.http.Response.redpacket.QueryUserRedPacketResp;
import com.fenberix.yykb.http.request.BaseRequest;

public class QueryUserRedPacketApi
        extends BaseRequest<QueryUserRedPacketReq, QueryUserRedPacketResp> {

    public QueryUserRedPacketApi(QueryUserRedPacketReq request) {
        super(request);
    }

    @Override
    public String getApiName() {
        // User here, unlike the Use in QueryUseRedPacketCountApi and QueryUseTranRedPacketApi.
        return "getUserRedPacket";
    }

    @Override
    public Class<QueryUserRedPacketResp> getResponseClass() {
        return QueryUserRedPacketResp.class;
    }
}
