/*
 * Describes the getNewFindList call: a QueryFindListReq body goes to BaseRequest, and
 * QueryFindListResp is given as the response type.
 */
package com.fenberix.yykb.http.discovery;

import com.fenberix.yykb.bean.discovery.QueryFindListReq;
import com.fenberix.yykb.http.Response.discovery.QueryFindListResp;
import com.fenberix.yykb.http.request.BaseRequest;

/**
 * 发现 最新
 */
public class NewFindListRequest extends BaseRequest<QueryFindListReq, QueryFindListResp> {

	public NewFindListRequest(QueryFindListReq body) {
		super(body);
	}

	@Override
	public String getApiName() {
		// Returned unchanged whatever the body holds.
		return "getNewFindList";
	}

	@Override
	public Class<QueryFindListResp> getResponseClass() {
		return QueryFindListResp.class;
	}
}
