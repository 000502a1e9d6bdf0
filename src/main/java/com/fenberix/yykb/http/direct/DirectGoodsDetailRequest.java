/*
 * Describes the getDirectGoodsDetail call: the constructor hands a QueryDirectGoodsDetailReq body
 * to BaseRequest, and the two overrides supply the API name and the response type.
 */
package com.fenberix.yykb.http.direct;

import com.fenberix.yykb.bean.direct.QueryDirectGoodsDetailReq;
import com.fenberix.yykb.http.Response.direct.QueryDirectGoodsDetailResp;
import com.fenberix.yykb.http.request.BaseRequest;

/**
 * 直通车商品详情
 */
public class DirectGoodsDetailRequest extends BaseRequest<QueryDirectGoodsDetailReq, QueryDirectGoodsDetailResp> {

	public DirectGoodsDetailRequest(QueryDirectGoodsDetailReq body) {
		super(body);
	}

	@Override
	public String getApiName() {
		return "getDirectGoodsDetail";
	}

	@Override
	public Class<QueryDirectGoodsDetailResp> getResponseClass() {
		// Matches the second type argument given to BaseRequest.
		return QueryDirectGoodsDetailResp.class;
	}
}
