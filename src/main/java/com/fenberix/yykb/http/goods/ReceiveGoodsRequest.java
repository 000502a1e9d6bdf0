/*
 * Describes the receiveGoods call: a ReceiveGoodsReq body is passed to BaseRequest, and
 * ReceiveGoodsResp is given as the response type.
 */
package com.fenberix.yykb.http.goods;

import com.fenberix.yykb.bean.goods.ReceiveGoodsReq;
import com.fenberix.yykb.http.Response.goods.ReceiveGoodsResp;
import com.fenberix.yykb.http.request.BaseRequest;

/**
 * 领取接口
 */
public class ReceiveGoodsRequest extends BaseRequest<ReceiveGoodsReq, ReceiveGoodsResp> {

	public ReceiveGoodsRequest(ReceiveGoodsReq body) {
		super(body);
	}

	@Override
	public String getApiName() {
		// Fixed for every instance.
		return "receiveGoods";
	}

	@Override
	public Class<ReceiveGoodsResp> getResponseClass() {
		return ReceiveGoodsResp.class;
	}

}
