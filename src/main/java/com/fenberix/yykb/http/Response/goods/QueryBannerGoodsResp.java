/*
 * Response for a banner goods detail query: the shelf goods item, the current user's lucky-code
 * records, the total join count, several fields about the last user who joined, and the id of the
 * next goods item. It extends BaseResp, and every field is a plain holder with a getter and setter
 * and no checks, so any of them may be null when the sender leaves it out.
 */
package com.fenberix.yykb.http.Response.goods;

import com.fenberix.yykb.bean.BaseResp;
import com.fenberix.yykb.bean.goods.GoodsJoinRecord;
import com.fenberix.yykb.bean.home.ShelfGoodsInfo;

import java.util.List;

/**
 * 查询banner商品详情结果类
 *
 */
public class QueryBannerGoodsResp extends BaseResp {
	private ShelfGoodsInfo goodsInfo;//商品详情
	private List<GoodsJoinRecord> myLuckyList;//幸运码列表
	/**
	 * Boxed Integer rather than int, so an absent count stays null instead of becoming zero, and
	 * unboxing it in arithmetic would throw NullPointerException.
	 */
	private Integer joinCount;
	private String lastUserId;//最后一个参加的用户id
	private String lastNickName;//最后一个参加的用户的昵称
	private String lastUserImageUrl;//最后一个参加的用户的头像
	private String address;//最后一个参加的用户的位置
	private String luckyNumber;//最后一个参加的用户的幸运码
	private Integer nextShelfGoodsId;//下一个次元物的Id
	
	public ShelfGoodsInfo getGoodsInfo() {
		return goodsInfo;
	}
	public void setGoodsInfo(ShelfGoodsInfo goodsInfo) {
		this.goodsInfo = goodsInfo;
	}
	public List<GoodsJoinRecord> getMyLuckyList() {
		return myLuckyList;
	}
	public void setMyLuckyList(List<GoodsJoinRecord> myLuckyList) {
		this.myLuckyList = myLuckyList;
	}
	public String getLastUserId() {
		return lastUserId;
	}
	public void setLastUserId(String lastUserId) {
		this.lastUserId = lastUserId;
	}
	public String getLastNickName() {
		return lastNickName;
	}
	public void setLastNickName(String lastNickName) {
		this.lastNickName = lastNickName;
	}
	public String getLastUserImageUrl() {
		return lastUserImageUrl;
	}
	public void setLastUserImageUrl(String lastUserImageUrl) {
		this.lastUserImageUrl = lastUserImageUrl;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getLuckyNumber() {
		return luckyNumber;
	}
	public void setLuckyNumber(String luckyNumber) {
		this.luckyNumber = luckyNumber;
	}
	
	public Integer getJoinCount() {
		return joinCount;
	}
	public void setJoinCount(Integer joinCount) {
		this.joinCount = joinCount;
	}
	public Integer getNextShelfGoodsId() {
		return nextShelfGoodsId;
	}
	public void setNextShelfGoodsId(Integer nextShelfGoodsId) {
		this.nextShelfGoodsId = nextShelfGoodsId;
	}
	@Override
	public String toString() {
		// The text starts with the label QueryGoodsDetailResp and leaves out myLuckyList and
		// nextShelfGoodsId, so those two values never reach logs through this method.
		final StringBuilder sb = new StringBuilder("QueryGoodsDetailResp{");
		sb.append(", goodsInfo=").append(goodsInfo);
		sb.append(", joinCount=").append(joinCount);
		sb.append(", lastUserId='").append(lastUserId).append('\'');
		sb.append(", lastNickName='").append(lastNickName).append('\'');
		sb.append(", lastUserImageUrl='").append(lastUserImageUrl).append('\'');
		sb.append(", address='").append(address).append('\'');
		sb.append(", luckyNumber='").append(luckyNumber).append('\'');
		sb.append('}');
		return sb.toString();
	}
}
