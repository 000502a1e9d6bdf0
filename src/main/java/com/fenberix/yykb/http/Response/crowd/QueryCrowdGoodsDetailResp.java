/*
 * Response for a crowdfunding goods detail query, bundling the target goods with its group list
 * and its process list on top of BaseResp. Each of the three fields is filled independently by its
 * own setter, and no toString is declared here, so printing it uses whatever BaseResp or Object
 * supplies.
 */
package com.fenberix.yykb.http.Response.crowd;

import com.fenberix.yykb.bean.BaseResp;
import com.fenberix.yykb.bean.crowd.CrowdGoodsGroup;
import com.fenberix.yykb.bean.crowd.CrowdProgramProcess;
import com.fenberix.yykb.bean.crowd.CrowdFundingGoods;

import java.util.List;

/**
 * 查询众筹商品详情
 *
 */
public class QueryCrowdGoodsDetailResp extends BaseResp {
	private CrowdFundingGoods crowdFundingGoods;//所要查看的目标众筹商品
	private List<CrowdGoodsGroup> groupList;//众筹商品对应的分组列表
	private List<CrowdProgramProcess> processList;//众筹商品对应的进程列表

	public CrowdFundingGoods getCrowdFundingGoods() {
		return crowdFundingGoods;
	}
	public void setCrowdFundingGoods(CrowdFundingGoods crowdFundingGoods) {
		this.crowdFundingGoods = crowdFundingGoods;
	}
	public List<CrowdGoodsGroup> getGroupList() {
		return groupList;
	}
	public void setGroupList(List<CrowdGoodsGroup> groupList) {
		this.groupList = groupList;
	}
	public List<CrowdProgramProcess> getProcessList() {
		return processList;
	}
	public void setProcessList(List<CrowdProgramProcess> processList) {
		this.processList = processList;
	}
	
}
