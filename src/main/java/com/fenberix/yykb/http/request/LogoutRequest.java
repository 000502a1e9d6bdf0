/*
 * Connects a LogoutReq to the "logout" API name and to LogoutResp. The inherited buildParams
 * flattens the bean, so only the name and class are overridden here.
 */
package com.fenberix.yykb.http.request;

import com.fenberix.yykb.bean.user.LogoutReq;
import com.fenberix.yykb.http.Response.user.LogoutResp;

public class LogoutRequest extends BaseRequest<LogoutReq, LogoutResp> {
    public LogoutRequest(LogoutReq request) {
        super(request);
    }

    @Override
    public String getApiName() {
        return "logout";
    }

    @Override
    public Class<LogoutResp> getResponseClass() {
        return LogoutResp.class;
    }
}
