/*
 * Sends an ActionReq as the "actionLog" call: the constructor gives the bean to BaseRequest, and
 * the overrides supply the api name and the ActionResp response type.
 */
package com.fenberix.yykb.http.api.log;

import com.fenberix.yykb.bean.log.ActionReq;
import com.fenberix.yykb.http.Response.log.ActionResp;
import com.fenberix.yykb.http.request.BaseRequest;

/**
 * 行为日志
 */
public class ActionLogCall extends BaseRequest<ActionReq, ActionResp> {

    public ActionLogCall(ActionReq request) {
        super(request);
    }

    @Override
    public String getApiName() {
        return "actionLog";
    }

    @Override
    public Class<ActionResp> getResponseClass() {
        return ActionResp.class;
    }
}
