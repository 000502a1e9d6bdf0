/*
 * Paged response for loading more revealed goods, extending SerializableBean with its own result
 * code and message plus the revealed shelf goods list, the user's prize list and the page number.
 */
package com.fenberix.yykb.http.Response.goods;

import com.fenberix.yykb.bean.SerializableBean;
import com.fenberix.yykb.bean.home.ShelfGoodsInfo;
import com.fenberix.yykb.bean.record.UserPrize;
import com.fenberix.yykb.http.core.ResultCodes;

import java.util.List;

public class QueryMoreRevealGoodsResp  extends SerializableBean{
	/**
	 * Begins as ResultCodes.DEFAULT_RESULT, so the code is non-null until a setter overwrites it.
	 */
	private  Long result  = ResultCodes.DEFAULT_RESULT;  //返回结果值
	private   String msg;//错误信息
	private   List<ShelfGoodsInfo> revealeGoodsList;//已揭晓商品列表
	private   List<UserPrize> prizeList;//个人中奖信息列表
	/**
	 * Boxed, so it stays null when no page is set rather than defaulting to zero.
	 */
	private Integer    page;//分页的页码
	
	
	public Integer getPage() {
		return page;
	}
	public void setPage(Integer page) {
		this.page = page;
	}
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
	public List<ShelfGoodsInfo> getRevealeGoodsList() {
		return revealeGoodsList;
	}
	public void setRevealeGoodsList(List<ShelfGoodsInfo> revealeGoodsList) {
		this.revealeGoodsList = revealeGoodsList;
	}
	public List<UserPrize> getPrizeList() {
		return prizeList;
	}
	public void setPrizeList(List<UserPrize> prizeList) {
		this.prizeList = prizeList;
	}
	@Override
	public String toString() {
		// The label reads QueryMoreRevelGoodsResp; every field is printed, with only msg quoted.
		final StringBuilder sb = new StringBuilder("QueryMoreRevelGoodsResp{");
		sb.append("result=").append(result);
		sb.append(", msg='").append(msg).append('\'');
		sb.append(", revealeGoodsList=").append(revealeGoodsList);
		sb.append(", prizeList=").append(prizeList);
		sb.append(", page=").append(page);
		sb.append('}');
		return sb.toString();
	}

	
}
