/*
 * Response for the home brand direct-purchase query, holding two independent lists over BaseResp,
 * banners and direct goods; either stays null if its setter is never called.
 */
package com.fenberix.yykb.http.Response.direct;

import com.fenberix.yykb.bean.BaseResp;
import com.fenberix.yykb.bean.direct.DirectBanner;
import com.fenberix.yykb.bean.direct.DirectGoods;

import java.util.List;

/**
 * 查询首页品牌直购
 *
 */
public class QueryHomeDirectResp extends BaseResp {
	/**翻页列表**/
	private List<DirectBanner> bannerList;
	/**品牌直购列表**/
	private List<DirectGoods> directGoodsList;

	public List<DirectBanner> getBannerList() {
		return bannerList;
	}

	public void setBannerList(List<DirectBanner> bannerList) {
		this.bannerList = bannerList;
	}

	public List<DirectGoods> getDirectGoodsList() {
		return directGoodsList;
	}

	public void setDirectGoodsList(List<DirectGoods> directGoodsList) {
		this.directGoodsList = directGoodsList;
	}
	
	@Override
	public String toString() {
		// Both lists are printed in declaration order, e.g. QueryHomeDirectResp{bannerList=null,
		// directGoodsList=null} when neither is set; the separator belongs to the second append,
		// so the first field has none before it.
		final StringBuilder sb = new StringBuilder("QueryHomeDirectResp{");
		sb.append("bannerList=").append(bannerList);
		sb.append(", directGoodsList=").append(directGoodsList);
		sb.append('}');
		return sb.toString();
	}
}
