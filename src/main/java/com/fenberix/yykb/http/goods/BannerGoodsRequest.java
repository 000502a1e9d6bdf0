/*
 * Describes the getBannerGoods call by giving BaseRequest a QueryBannerGoodsReq body, plus the API
 * name and QueryBannerGoodsResp as response type.
 */
package com.fenberix.yykb.http.goods;

import com.fenberix.yykb.bean.goods.QueryBannerGoodsReq;
import com.fenberix.yykb.http.Response.goods.QueryBannerGoodsResp;
import com.fenberix.yykb.http.request.BaseRequest;

/**
 * 商品轮播图
 */
public class BannerGoodsRequest extends BaseRequest<QueryBannerGoodsReq, QueryBannerGoodsResp> {

	public BannerGoodsRequest(QueryBannerGoodsReq body) {
		// The body is passed on as given; nothing here checks it.
		super(body);
	}

	@Override
	public String getApiName() {
		return "getBannerGoods";
	}

	@Override
	public Class<QueryBannerGoodsResp> getResponseClass() {
		return QueryBannerGoodsResp.class;
	}
}
