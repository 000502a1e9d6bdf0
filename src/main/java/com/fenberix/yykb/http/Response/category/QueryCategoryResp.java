/*
 * Response carrying the category item list, adding one field to BaseResp; the setter keeps the
 * caller's list itself, so later changes to that list show through the getter.
 */
package com.fenberix.yykb.http.Response.category;

import com.fenberix.yykb.bean.BaseResp;
import com.fenberix.yykb.bean.category.CategoryItem;

import java.util.List;

/**
 * 查询几点次元分类
 *
 */
public class QueryCategoryResp extends BaseResp {
	/**商品分类列表**/
	private List<CategoryItem> categoryList;

	public List<CategoryItem> getCategoryList() {
		return categoryList;
	}
	public void setCategoryList(List<CategoryItem> categoryList) {
		this.categoryList = categoryList;
	}
	
	@Override
	public String toString() {
		// The label reads QueryGoodsCategoryResp rather than this class name, so log searches must
		// use that text.
		final StringBuilder sb = new StringBuilder("QueryGoodsCategoryResp{");
		sb.append("categoryList=").append(categoryList);
		sb.append('}');
		return sb.toString();
	}
	
}
