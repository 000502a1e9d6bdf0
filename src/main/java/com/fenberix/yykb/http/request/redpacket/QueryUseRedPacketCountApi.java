/*
 * Pairs QueryUseRedPacketCountReq with the API name getUseRedPacketCount and with
 * QueryUseRedPacketCountResp as the type its reply is read into.
 */
package com.fenberix.yykb.http.request.redpacket;

import com.fenberix.yykb.bean.redpacket.QueryUseRedPacketCountReq;
import com.fenberix.yykb.http.Response.redpacket.QueryUseRedPacketCountResp;
import com.fenberix.yykb.http.request.BaseRequest;

public class QueryUseRedPacketCountApi
        extends BaseRequest<QueryUseRedPacketCountReq, QueryUseRedPacketCountResp> {

    public QueryUseRedPacketCountApi(QueryUseRedPacketCountReq request) {
        super(request);
    }

    @Override
    public String getApiName() {
        // Use, not User, as in the class name; QueryUserRedPacketApi names a separate call.
        return "getUseRedPacketCount";
    }

    @Override
    public Class<QueryUseRedPacketCountResp> getResponseClass() {
        return QueryUseRedPacketCountResp.class;
    }
}
