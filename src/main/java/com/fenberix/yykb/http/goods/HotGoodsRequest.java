/*
 * Describes the getHotGoods call: a QueryHotGoodsReq body goes to BaseRequest, and
 * QueryHotGoodsResp is given as the response type.
 */
package com.fenberix.yykb.http.goods;

import com.fenberix.yykb.bean.goods.QueryHotGoodsReq;
import com.fenberix.yykb.http.Response.goods.QueryHotGoodsResp;
import com.fenberix.yykb.http.request.BaseRequest;

/**
 * 热门商品推荐
 */
public class HotGoodsRequest extends BaseRequest<QueryHotGoodsReq, QueryHotGoodsResp> {

	public HotGoodsRequest(QueryHotGoodsReq body) {
		// The body is handed on unchecked.
		super(body);
	}

	@Override
	public String getApiName() {
		return "getHotGoods";
	}

	@Override
	public Class<QueryHotGoodsResp> getResponseClass() {
		return QueryHotGoodsResp.class;
	}
}
