/*
 * Describes the getDirectGoodsProperty call: a QueryDirectGoodsPropertyReq body is passed up to
 * BaseRequest, and the overrides give the API name and QueryDirectGoodsPropertyResp as response
 * type.
 */
package com.fenberix.yykb.http.direct;

import com.fenberix.yykb.bean.direct.QueryDirectGoodsPropertyReq;
import com.fenberix.yykb.http.Response.direct.QueryDirectGoodsPropertyResp;
import com.fenberix.yykb.http.request.BaseRequest;

/**
 * 直通车商品属性
 */
public class DirectGoodsPropertyRequest extends BaseRequest<QueryDirectGoodsPropertyReq, QueryDirectGoodsPropertyResp> {

	public DirectGoodsPropertyRequest(QueryDirectGoodsPropertyReq body) {
		super(body);
	}

	@Override
	public String getApiName() {
		return "getDirectGoodsProperty";
	}

	@Override
	public Class<QueryDirectGoodsPropertyResp> getResponseClass() {
		// Same type as the second generic argument of BaseRequest.
		return QueryDirectGoodsPropertyResp.class;
	}
}
