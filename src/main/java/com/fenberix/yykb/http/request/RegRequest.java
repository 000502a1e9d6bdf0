/*
 * Binds a RegReq to the "reg" API name and the RegResp class. BaseRequest builds the parameters,
 * so only the two lookups are overridden.
 */
package com.fenberix.yykb.http.request;

import com.fenberix.yykb.bean.user.RegReq;
import com.fenberix.yykb.http.Response.user.RegResp;

public class RegRequest extends BaseRequest<RegReq, RegResp> {
    public RegRequest(RegReq request) {
        super(request);
    }

    @Override
    public String getApiName() {
        return "reg";
    }

    @Override
    public Class<RegResp> getResponseClass() {
        return RegResp.class;
    }
}
