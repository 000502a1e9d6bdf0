/*
 * Response carrying the list of calculation detail entries, one list field over BaseResp.
 */
package com.fenberix.yykb.http.Response.goods;

import com.fenberix.yykb.bean.BaseResp;
import com.fenberix.yykb.bean.goods.CalculateDetail;

import java.util.List;

/**
 * 查询计算详情
 *
 */
public class QueryCalculateDetailResp extends BaseResp {
	private List<CalculateDetail> calculateDetailList;//计算详情列表

	public List<CalculateDetail> getCalculateDetailList() {
		return calculateDetailList;
	}

	public void setCalculateDetailList(List<CalculateDetail> calculateDetailList) {
		this.calculateDetailList = calculateDetailList;
	}
	
	@Override
	public String toString() {
		// Only calculateDetailList is printed, e.g. QueryCalculateDetailResp{,
		// calculateDetailList=null} when unset, since the separator is appended before the single
		// field.
		final StringBuilder sb = new StringBuilder("QueryCalculateDetailResp{");
		sb.append(", calculateDetailList=").append(calculateDetailList);
		sb.append('}');
		return sb.toString();
	}
}
