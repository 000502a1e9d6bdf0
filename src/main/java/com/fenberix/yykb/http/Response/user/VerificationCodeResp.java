package com.fenberix.yykb.http.Response.user;

import com.fenberix.yykb.bean.BaseResp;

/**
 * Carries no fields beyond BaseResp; only its values are available.
 */
public class VerificationCodeResp extends BaseResp {

}
