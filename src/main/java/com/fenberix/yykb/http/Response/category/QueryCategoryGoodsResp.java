/*
 * Response carrying the shelf goods list for a category query, adding one list field to BaseResp
 * that the setter stores by reference and the getter returns unchanged.
 */
package com.fenberix.yykb.http.Response.category;

import com.fenberix.yykb.bean.BaseResp;
import com.fenberix.yykb.bean.home.ShelfGoodsInfo;

import java.util.List;

/**
 * 查询几点次元分类商品
 *
 */
public class QueryCategoryGoodsResp extends BaseResp {
	/**商品列表**/
	private List<ShelfGoodsInfo> goodsList;

	public List<ShelfGoodsInfo> getGoodsList() {
		return goodsList;
	}
	public void setGoodsList(List<ShelfGoodsInfo> goodsList) {
		this.goodsList = goodsList;
	}
	
	@Override
	public String toString() {
		// Only goodsList is printed; an unset list shows as goodsList=null.
		final StringBuilder sb = new StringBuilder("QueryCategoryGoodsResp{");
		sb.append("goodsList=").append(goodsList);
		sb.append('}');
		return sb.toString();
	}
}
