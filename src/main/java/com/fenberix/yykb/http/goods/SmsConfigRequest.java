/*
 * Describes the getSmsConfig call: a QuerySmsConfigReq body goes to BaseRequest, and
 * QuerySmsConfigResp is given as the response type.
 */
package com.fenberix.yykb.http.goods;

import com.fenberix.yykb.bean.goods.QuerySmsConfigReq;
import com.fenberix.yykb.http.Response.goods.QuerySmsConfigResp;
import com.fenberix.yykb.http.request.BaseRequest;

/**
 * getSmsConfig
 */
public class SmsConfigRequest extends BaseRequest<QuerySmsConfigReq, QuerySmsConfigResp> {

	public SmsConfigRequest(QuerySmsConfigReq body) {
		super(body);
	}

	@Override
	public String getApiName() {
		// Same string as the class's own doc comment.
		return "getSmsConfig";
	}

	@Override
	public Class<QuerySmsConfigResp> getResponseClass() {
		return QuerySmsConfigResp.class;
	}
}
