/*
 * Response for a goods detail query that extends SerializableBean instead of BaseResp and so
 * declares its own result code and message. It holds the shelf goods item, the current user's
 * lucky-code records and buy count, the total join count, the last joining user's id, nickname,
 * image, location and lucky code, and the id and phase number of the next goods item. Every member
 * is a bare field with a getter and setter, so the caller decides what to fill and reads back
 * exactly the references it stored.
 */
package com.fenberix.yykb.http.Response.goods;

import com.fenberix.yykb.bean.SerializableBean;
import com.fenberix.yykb.bean.goods.GoodsJoinRecord;
import com.fenberix.yykb.bean.home.ShelfGoodsInfo;

import java.util.List;

/**
 * 查询商品详情结果类
 *
 */
public class QueryGoodsDetailResp extends SerializableBean {
	/**
	 * Starts at -1, so an instance whose result was never set reads -1 from getResult rather than
	 * null; setResult(null) can still make it null.
	 */
	private Long result = -1L;//过程码
	private String msg;//错误信息
	private ShelfGoodsInfo goodsInfo;//商品详情
	private List<GoodsJoinRecord> myLuckyList;//幸运码列表
	private Integer joinCount;//参与总数
	private String lastUserId;//最后一个参加的用户id
	private String lastNickName;//最后一个参加的用户的昵称
	private String lastUserImageUrl;//最后一个参加的用户的头像
	private String address;//最后一个参加的用户的位置
	private String luckyNumber;//最后一个参加的用户的幸运码
	private Integer nextShelfGoodsId;//下一个次元物的Id
	/**
	 * Kept as a String while nextShelfGoodsId is an Integer, so the phase number passes through as
	 * text with no numeric parsing.
	 */
	private String nextGoodsNumber;//下一个次元物的期数
	private Integer buyCount;//当前用户购买次数

	
	public Long getResult() {
		return result;
	}
	public void setResult(Long result) {
		this.result = result;
	}
	public String getMsg() {
		return msg;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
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
	
	public String getNextGoodsNumber() {
		return nextGoodsNumber;
	}
	public void setNextGoodsNumber(String nextGoodsNumber) {
		this.nextGoodsNumber = nextGoodsNumber;
	}
	public Integer getBuyCount() {
		return buyCount;
	}
	public void setBuyCount(Integer buyCount) {
		this.buyCount = buyCount;
	}
	@Override
	public String toString() {
		// Every field except myLuckyList is printed; the last three are wrapped in single quotes
		// even though two are Integers, e.g. buyCount='3'.
		final StringBuilder sb = new StringBuilder("QueryGoodsDetailResp{");
		sb.append("result=").append(result);
		sb.append(", msg='").append(msg).append('\'');
		sb.append(", goodsInfo=").append(goodsInfo);
		sb.append(", joinCount=").append(joinCount);
		sb.append(", lastUserId='").append(lastUserId).append('\'');
		sb.append(", lastNickName='").append(lastNickName).append('\'');
		sb.append(", lastUserImageUrl='").append(lastUserImageUrl).append('\'');
		sb.append(", address='").append(address).append('\'');
		sb.append(", luckyNumber='").append(luckyNumber).append('\'');
		sb.append(", nextShelfGoodsId='").append(nextShelfGoodsId).append('\'');
		sb.append(", nextGoodsNumber='").append(nextGoodsNumber).append('\'');
		sb.append(", buyCount='").append(buyCount).append('\'');
		sb.append('}');
		return sb.toString();
	}
}
