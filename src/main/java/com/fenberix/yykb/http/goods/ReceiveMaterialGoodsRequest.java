/*
 * Describes the receiveMaterialGoods call, pairing a ReceiveMaterialGoodsReq body, handed to
 * BaseRequest in the constructor, with ReceiveMaterialGoodsResp as response type.
 */
package com.fenberix.yykb.http.goods;

import com.fenberix.yykb.bean.goods.ReceiveMaterialGoodsReq;
import com.fenberix.yykb.http.Response.goods.ReceiveMaterialGoodsResp;
import com.fenberix.yykb.http.request.BaseRequest;

/**
 * 领取实物商品
 */
public class ReceiveMaterialGoodsRequest extends BaseRequest<ReceiveMaterialGoodsReq, ReceiveMaterialGoodsResp> {

	public ReceiveMaterialGoodsRequest(ReceiveMaterialGoodsReq body) {
		super(body);
	}

	@Override
	public String getApiName() {
		return "receiveMaterialGoods";
	}

	@Override
	public Class<ReceiveMaterialGoodsResp> getResponseClass() {
		// Same type as the second generic argument of BaseRequest.
		return ReceiveMaterialGoodsResp.class;
	}

}
