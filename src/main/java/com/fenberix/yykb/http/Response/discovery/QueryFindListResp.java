/*
 * Response for the discovery list query, pairing one revealed shelf goods item with a list of
 * discovery activities over BaseResp.
 */
package com.fenberix.yykb.http.Response.discovery;

import com.fenberix.yykb.bean.BaseResp;
import com.fenberix.yykb.bean.discovery.DiscoveryActivity;
import com.fenberix.yykb.bean.home.ShelfGoodsInfo;

import java.util.List;

public class QueryFindListResp  extends BaseResp{
	private ShelfGoodsInfo revealeGoods;//已揭晓商品
	
	private List<DiscoveryActivity>  activityList;//活动列表

	/**
	 * getFestivalList and setFestivalList read and write activityList; no accessor carries that
	 * field's own name.
	 */
	public List<DiscoveryActivity> getFestivalList() {
		return activityList;
	}

	public void setFestivalList(List<DiscoveryActivity> activityList) {
		this.activityList = activityList;
	}
	public ShelfGoodsInfo getRevealeGoods() {
		return revealeGoods;
	}

	public void setRevealeGoods(ShelfGoodsInfo revealeGoods) {
		this.revealeGoods = revealeGoods;
	}
	
	@Override
	public String toString() {
		// Only activityList is printed; revealeGoods does not appear in this text.
		final StringBuilder sb = new StringBuilder("QueryFindListResp{");
		sb.append("activityList=").append(activityList);
		sb.append('}');
		return sb.toString();
	}
	
}
