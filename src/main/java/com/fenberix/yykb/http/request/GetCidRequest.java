/*
 * Wraps a GetCidReq under the API name "cid", not the class name, and names GetCidResp as its
 * response type. BaseRequest builds the parameters.
 */
package com.fenberix.yykb.http.request;

import com.fenberix.yykb.bean.user.GetCidReq;
import com.fenberix.yykb.http.Response.user.GetCidResp;

public class GetCidRequest extends BaseRequest<GetCidReq, GetCidResp> {
    public GetCidRequest(GetCidReq request) {
        super(request);
    }

    @Override
    public String getApiName() {
        return "cid";
    }

    @Override
    public Class<GetCidResp> getResponseClass() {
        return GetCidResp.class;
    }
}
