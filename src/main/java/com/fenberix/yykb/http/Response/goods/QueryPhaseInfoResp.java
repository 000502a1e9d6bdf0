/*
 * Response carrying the phase info entries for goods grouped by phase number, as one list over
 * BaseResp.
 */
package com.fenberix.yykb.http.Response.goods;

import com.fenberix.yykb.bean.BaseResp;
import com.fenberix.yykb.bean.goods.PhaseInfo;

import java.util.List;

/**
 * 查询商品表详情
 *
 */
public class QueryPhaseInfoResp extends BaseResp {
	/**代表商品在期数分类下的所有商品**/
	private List<PhaseInfo> phaseInfoList;

	public List<PhaseInfo> getPhaseInfoList() {
		return phaseInfoList;
	}

	public void setPhaseInfoList(List<PhaseInfo> phaseInfoList) {
		this.phaseInfoList = phaseInfoList;
	}
	
	@Override
	public String toString() {
		// Only phaseInfoList is printed, e.g. QueryPhaseInfoResp{phaseInfoList=null} when unset.
		final StringBuilder sb = new StringBuilder("QueryPhaseInfoResp{");
		sb.append("phaseInfoList=").append(phaseInfoList);
		sb.append('}');
		return sb.toString();
	}
	
}
