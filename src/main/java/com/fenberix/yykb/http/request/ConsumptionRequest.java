/*
 * Wraps a ConsumptionReq for the "consumption" API and names ConsumptionResp as its response
 * class. BaseRequest supplies the parameters: annotated fields individually, then the bean as
 * JSON.
 */
package com.fenberix.yykb.http.request;

import com.fenberix.yykb.bean.user.ConsumptionReq;
import com.fenberix.yykb.http.Response.user.ConsumptionResp;

public class ConsumptionRequest extends BaseRequest<ConsumptionReq, ConsumptionResp> {
    public ConsumptionRequest(ConsumptionReq request) {
        super(request);
    }

    @Override
    public String getApiName() {
        return "consumption";
    }

    @Override
    public Class<ConsumptionResp> getResponseClass() {
        return ConsumptionResp.class;
    }
}
