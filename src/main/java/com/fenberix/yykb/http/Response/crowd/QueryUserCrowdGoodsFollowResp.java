/*
 * Response carrying a user's followed crowdfunding goods, one list field over BaseResp that the
 * setter stores by reference and the getter hands back as is.
 */
package com.fenberix.yykb.http.Response.crowd;

import com.fenberix.yykb.bean.BaseResp;
import com.fenberix.yykb.bean.crowd.UserCrowdGoodsFollow;

import java.util.List;

/**
 * 查询用户众筹商品关注列表
 *
 */
public class QueryUserCrowdGoodsFollowResp extends BaseResp {
	private List<UserCrowdGoodsFollow> followList;

	public List<UserCrowdGoodsFollow> getFollowList() {
		return followList;
	}
	public void setFollowList(List<UserCrowdGoodsFollow> followList) {
		this.followList = followList;
	}
	
	@Override
	public String toString() {
		// The text covers only followList, e.g. QueryUserCrowdGoodsFollowResp{followList=null}
		// before any setter call.
		final StringBuilder sb = new StringBuilder("QueryUserCrowdGoodsFollowResp{");
		sb.append("followList=").append(followList);
		sb.append('}');
		return sb.toString();
	}
}
