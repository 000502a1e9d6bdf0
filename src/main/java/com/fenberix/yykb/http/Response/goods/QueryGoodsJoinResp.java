/*
 * Response for a join record query, extending SerializableBean with its own result code, message
 * and a list of GoodsJoinRecord2 entries.
 */
package com.fenberix.yykb.http.Response.goods;

import com.fenberix.yykb.bean.SerializableBean;
import com.fenberix.yykb.bean.goods.GoodsJoinRecord2;
import com.fenberix.yykb.http.core.ResultCodes;

import java.util.List;

/**
 * 参与记录查询返回值结果
 *
 */
public class QueryGoodsJoinResp extends SerializableBean {
	/**
	 * Defaults to ResultCodes.DEFAULT_RESULT, so an instance never given a result reports that
	 * shared constant instead of null.
	 */
	private Long result = ResultCodes.DEFAULT_RESULT;//过程码
	private String msg;//错误信息
	private List<GoodsJoinRecord2> recordList;//商品购买记录列表
	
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
	public List<GoodsJoinRecord2> getRecordList() {
		return recordList;
	}
	public void setRecordList(List<GoodsJoinRecord2> recordList) {
		this.recordList = recordList;
	}
	
	@Override
	public String toString() {
		// All three fields are printed, the message in single quotes, so a missing message shows
		// as msg='null'.
		final StringBuilder sb = new StringBuilder("QueryGoodsJoinResp{");
		sb.append("result=").append(result);
		sb.append(", msg='").append(msg).append('\'');
		sb.append(", recordList=").append(recordList);
		sb.append('}');
		return sb.toString();
	}	
}
