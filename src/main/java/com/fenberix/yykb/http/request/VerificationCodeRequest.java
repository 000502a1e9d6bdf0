/*
 * Wraps a VerificationCodeReq for the "verificationCode" API and names VerificationCodeResp as its
 * response class. BaseRequest builds the parameters from the stored bean, so this class only
 * supplies the name and class.
 */
package com.fenberix.yykb.http.request;

import com.fenberix.yykb.bean.user.VerificationCodeReq;
import com.fenberix.yykb.http.Response.user.VerificationCodeResp;

public class VerificationCodeRequest extends BaseRequest<VerificationCodeReq, VerificationCodeResp> {
    public VerificationCodeRequest(VerificationCodeReq request) {
        super(request);
    }

    @Override
    public String getApiName() {
        return "verificationCode";
    }

    @Override
    public Class<VerificationCodeResp> getResponseClass() {
        return VerificationCodeResp.class;
    }
}
