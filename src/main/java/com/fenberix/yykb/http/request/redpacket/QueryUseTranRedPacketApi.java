/*
 * Binds QueryUseTranRedPacketReq to the API name getUseTranRedPacket and QueryUseTranRedPacketResp
 * to its reply; the request reaches BaseRequest through the constructor.
 */
package com.fenberix.yykb.http.request.redpacket;

import com.fenberix.yykb.bean.redpacket.QueryUseTranRedPacketReq;
import com.fenberix.yykb.http.Response.redpacket.QueryUseTranRedPacketResp;
import com.fenberix.yykb.http.request.BaseRequest;

public class QueryUseTranRedPacketApi
        extends BaseRequest<QueryUseTranRedPacketReq, QueryUseTranRedPacketResp> {

    public QueryUseTranRedPacketApi(QueryUseTranRedPacketReq request) {
        super(request);
    }

    @Override
    public String getApiName() {
        // Returned unchanged on each call; the get prefix stands where the class name has Query.
        return "getUseTranRedPacket";
    }

    @Override
    public Class<QueryUseTranRedPacketResp> getResponseClass() {
        return QueryUseTranRedPacketResp.class;
    }
}
