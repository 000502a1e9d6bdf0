/*
 * Describes the getHomeDirect call by pairing a QueryHomeDirectReq body, stored through the
 * BaseRequest constructor, with QueryHomeDirectResp as response type.
 */
package com.fenberix.yykb.http.direct;

import com.fenberix.yykb.bean.direct.QueryHomeDirectReq;
import com.fenberix.yykb.http.Response.direct.QueryHomeDirectResp;
import com.fenberix.yykb.http.request.BaseRequest;

/**
 * 首页直通车
 */
public class HomeDirectRequest extends BaseRequest<QueryHomeDirectReq, QueryHomeDirectResp> {

	public HomeDirectRequest(QueryHomeDirectReq body) {
		super(body);
	}

	@Override
	public String getApiName() {
		// Fixed name, the same for every instance.
		return "getHomeDirect";
	}

	@Override
	public Class<QueryHomeDirectResp> getResponseClass() {
		return QueryHomeDirectResp.class;
	}
}
