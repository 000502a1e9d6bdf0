/*
 * Connects an UpdatePassReq to the "updatePass" API name and to UpdatePassResp. BaseRequest
 * supplies the parameters, reading @KvField fields and adding the bean as JSON.
 */
package com.fenberix.yykb.http.request;

import com.fenberix.yykb.bean.user.UpdatePassReq;
import com.fenberix.yykb.http.Response.user.UpdatePassResp;

public class UpdatePassRequest extends BaseRequest<UpdatePassReq, UpdatePassResp> {
    public UpdatePassRequest(UpdatePassReq request) {
        super(request);
    }

    @Override
    public String getApiName() {
        return "updatePass";
    }

    @Override
    public Class<UpdatePassResp> getResponseClass() {
        return UpdatePassResp.class;
    }
}
