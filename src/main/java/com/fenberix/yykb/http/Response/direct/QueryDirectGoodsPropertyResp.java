/*
 * Response carrying the goods labels returned by a brand direct-purchase goods property query, as
 * one list over BaseResp.
 */
package com.fenberix.yykb.http.Response.direct;

import com.fenberix.yykb.bean.BaseResp;
import com.fenberix.yykb.bean.direct.GoodsLabel;

import java.util.List;

/**
 * 查询品牌直购商品属性
 *
 */
public class QueryDirectGoodsPropertyResp extends BaseResp {
	/** 商品标签 **/
	private List<GoodsLabel> labelList;

	public List<GoodsLabel> getLabelList() {
		return labelList;
	}

	public void setLabelList(List<GoodsLabel> labelList) {
		this.labelList = labelList;
	}

	@Override
	public String toString() {
		// Prints only labelList; with nothing set the result is
		// QueryDirectGoodsPropertyResp{labelList=null}.
		final StringBuilder sb = new StringBuilder("QueryDirectGoodsPropertyResp{");
		sb.append("labelList=").append(labelList);
		sb.append('}');
		return sb.toString();
	}
}
