/*
 * Response for the home hot goods query; despite its list-style name, recentGoodsList holds a
 * single ShelfGoodsInfo, not a list.
 */
package com.fenberix.yykb.http.Response.goods;

import com.fenberix.yykb.bean.BaseResp;
import com.fenberix.yykb.bean.home.ShelfGoodsInfo;

/**
 * 查询首次热门商品
 *
 */
public class QueryHotGoodsResp extends BaseResp {
	private ShelfGoodsInfo recentGoodsList;//热门商品

	public ShelfGoodsInfo getRecentGoodsList() {
		return recentGoodsList;
	}

	public void setRecentGoodsList(ShelfGoodsInfo recentGoodsList) {
		this.recentGoodsList = recentGoodsList;
	}
	
}
