/*
 * Response carrying a user's crowdfunding record list as CrowdGoods items, one field over
 * BaseResp.
 */
package com.fenberix.yykb.http.Response.crowd;

import com.fenberix.yykb.bean.BaseResp;
import com.fenberix.yykb.bean.crowd.CrowdGoods;

import java.util.List;

/**
 * 查询用户众筹商品记录
 *
 */
public class QueryUserCrowdGoodsRecordResp extends BaseResp {
	private List<CrowdGoods> recordList;

	public List<CrowdGoods> getRecordList() {
		return recordList;
	}

	public void setRecordList(List<CrowdGoods> recordList) {
		this.recordList = recordList;
	}
	
	@Override
	public String toString() {
		// Output shows only recordList, so inherited status fields never appear when this response
		// is logged.
		final StringBuilder sb = new StringBuilder("QueryUserCrowdGoodsRecordResp{");
		sb.append("recordList=").append(recordList);
		sb.append('}');
		return sb.toString();
	}
}
