/*
 * Response carrying the crowdfunding goods list found by a query, as one list field on top of
 * BaseResp.
 */
package com.fenberix.yykb.http.Response.crowd;

import com.fenberix.yykb.bean.BaseResp;
import com.fenberix.yykb.bean.crowd.CrowdFundingGoods;

import java.util.List;

/**
 * 查询众筹商品列表
 *
 */
public class QueryCrowdGoodsListResp extends BaseResp {
	private List<CrowdFundingGoods> crowdFundingGoodsList;//查询结果对应的众筹商品列表

	public List<CrowdFundingGoods> getCrowdFundingGoodsList() {
		return crowdFundingGoodsList;
	}
	public void setCrowdFundingGoodsList(
			List<CrowdFundingGoods> crowdFundingGoodsList) {
		this.crowdFundingGoodsList = crowdFundingGoodsList;
	}
	@Override
	public String toString() {
		// Only the goods list is printed, and fields inherited from BaseResp never appear in this
		// text because the method does not call the parent's toString.
		final StringBuilder sb = new StringBuilder("QueryCrowdGoodsListResp{");
		sb.append("crowdFundingGoodsList=").append(crowdFundingGoodsList);
		sb.append('}');
		return sb.toString();
	}
	
}
