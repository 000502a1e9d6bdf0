/*
 * Response for a reveal result query, extending BaseResp with the recently drawn shelf goods item,
 * the winning lucky code, the lucky-code record list, the join count, the winner's id, nickname,
 * image and location, the buy and draw timestamps, and the next goods item's id and phase number.
 * All fields are independent holders, and nothing here checks that they belong to the same draw,
 * so the sender must fill them consistently.
 */
package com.fenberix.yykb.http.Response.goods;

import com.fenberix.yykb.bean.BaseResp;
import com.fenberix.yykb.bean.goods.GoodsJoinRecord;
import com.fenberix.yykb.bean.home.ShelfGoodsInfo;

import java.util.List;

public class QueryRevealResultResp extends BaseResp {
	private ShelfGoodsInfo goodsInfo;//最近中奖商品详情
	private String luckyNumber;//幸运码
	private List<GoodsJoinRecord> luckyList;//幸运码列表
	private Integer joinCount;//参与人次
	private String luckyUserId;//幸运客的用户id
	/**
	 * The accessor pair is getLuckNickName and setLuckNickName, matching this field name exactly
	 * rather than the lucky prefix of its neighbours.
	 */
	private String luckNickName;//幸运客的用户昵称
	private String luckyImageUrl;//幸运客的用户头像url
	private String address;//幸运客的地址
	/**
	 * Boxed Long timestamps whose unit this class does not fix, so turning them into dates depends
	 * on what the sender writes, and a missing value stays null.
	 */
	private Long buyTime;//购买时间戳
	private Long drawTime;//开奖时间戳
	private Integer nextShelfGoodsId;//下一个次元物的Id
	private String nextGoodsNumber;//下一期次元物的期数
	
	
	public Integer getNextShelfGoodsId() {
		return nextShelfGoodsId;
	}
	public void setNextShelfGoodsId(Integer nextShelfGoodsId) {
		this.nextShelfGoodsId = nextShelfGoodsId;
	}
	public ShelfGoodsInfo getGoodsInfo() {
		return goodsInfo;
	}
	public void setGoodsInfo(ShelfGoodsInfo goodsInfo) {
		this.goodsInfo = goodsInfo;
	}
	public String getLuckyNumber() {
		return luckyNumber;
	}
	public void setLuckyNumber(String luckyNumber) {
		this.luckyNumber = luckyNumber;
	}
	public List<GoodsJoinRecord> getLuckyList() {
		return luckyList;
	}
	public void setLuckyList(List<GoodsJoinRecord> luckyList) {
		this.luckyList = luckyList;
	}
	public Integer getJoinCount() {
		return joinCount;
	}
	public void setJoinCount(Integer joinCount) {
		this.joinCount = joinCount;
	}
	public String getLuckyUserId() {
		return luckyUserId;
	}
	public void setLuckyUserId(String luckyUserId) {
		this.luckyUserId = luckyUserId;
	}
	public String getLuckNickName() {
		return luckNickName;
	}
	public void setLuckNickName(String luckNickName) {
		this.luckNickName = luckNickName;
	}
	public String getLuckyImageUrl() {
		return luckyImageUrl;
	}
	public void setLuckyImageUrl(String luckyImageUrl) {
		this.luckyImageUrl = luckyImageUrl;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public Long getBuyTime() {
		return buyTime;
	}
	public void setBuyTime(Long buyTime) {
		this.buyTime = buyTime;
	}
	public Long getDrawTime() {
		return drawTime;
	}
	public void setDrawTime(Long drawTime) {
		this.drawTime = drawTime;
	}
	
	public String getNextGoodsNumber() {
		return nextGoodsNumber;
	}
	public void setNextGoodsNumber(String nextGoodsNumber) {
		this.nextGoodsNumber = nextGoodsNumber;
	}
	
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("QueryRevealResultResp{");
		sb.append("goodsInfo=").append(goodsInfo);
		sb.append(", luckyNumber='").append(luckyNumber).append('\'');
		sb.append(", luckyList=").append(luckyList);
		sb.append(", joinCount=").append(joinCount);
		sb.append(", luckyUserId='").append(luckyUserId).append('\'');
		sb.append(", luckNickName='").append(luckNickName).append('\'');
		sb.append(", luckyImageUrl='").append(luckyImageUrl).append('\'');
		sb.append(", address='").append(address).append('\'');
		// From buyTime on, each value is followed by a closing quote with no opening one, so an
		// unset time prints as buyTime=null'; this is also the only toString here that prints
		// luckyList.
		sb.append(", buyTime=").append(buyTime).append('\'');
		sb.append(", drawTime=").append(drawTime).append('\'');
		sb.append(", nextShelfGoodsId=").append(nextShelfGoodsId).append('\'');
		sb.append(", nextGoodsNumber=").append(nextGoodsNumber).append('\'');
		sb.append('}');
		return sb.toString();
	}
}
