/*
 * Connects a BindReq to the "bind" API name and to BindResp. All parameter building comes from
 * BaseRequest, which reads the bean's @KvField fields and JSON.
 */
package com.fenberix.yykb.http.request;

import com.fenberix.yykb.bean.user.BindReq;
import com.fenberix.yykb.http.Response.user.BindResp;

public class BindRequest extends BaseRequest<BindReq, BindResp> {
    public BindRequest(BindReq request) {
        super(request);
    }

    @Override
    public String getApiName() {
        return "bind";
    }

    @Override
    public Class<BindResp> getResponseClass() {
        return BindResp.class;
    }
}
