/*
 * Carries a FeedbackReq to the "feedback" API and names FeedbackResp as the response class.
 * BaseRequest does the work of turning the bean into parameters.
 */
package com.fenberix.yykb.http.request;

import com.fenberix.yykb.bean.user.FeedbackReq;
import com.fenberix.yykb.http.Response.user.FeedbackResp;

public class FeedbackRequest extends BaseRequest<FeedbackReq, FeedbackResp> {
    public FeedbackRequest(FeedbackReq request) {
        super(request);
    }

    @Override
    public String getApiName() {
        return "feedback";
    }

    @Override
    public Class<FeedbackResp> getResponseClass() {
        return FeedbackResp.class;
    }
}
