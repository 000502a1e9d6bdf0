/*
 * Runs the user record queries: prizes, total buy count and records across several goods. Each one
 * casts varargs element 0 to its request bean, wraps it in an http.request.record API object and
 * returns the inherited execute's result.
 */
package com.fenberix.yykb.http.handler;

import com.fenberix.yykb.bean.record.QueryMultiUserRecordReq;
import com.fenberix.yykb.bean.record.QueryUserBuyCountReq;
import com.fenberix.yykb.bean.record.QueryUserPrizeReq;
import com.fenberix.yykb.http.request.record.QueryMultiUserRecordApi;
import com.fenberix.yykb.http.request.record.QueryUserBuyCountApi;
import com.fenberix.yykb.http.request.record.QueryUserPrizeApi;
import com.fenberix.yykb.http.request2.RequestExecutor;

public class RecordHandler extends RequestExecutor {



	/** 方法体：查询用户中奖信息
	 * @param queryUserPrizeReq
	 */
	public Object queryUserPrize(Object... queryUserPrizeReq)
			throws Exception {
		
		// An empty argument list throws ArrayIndexOutOfBoundsException here.
		return execute(new QueryUserPrizeApi((QueryUserPrizeReq)queryUserPrizeReq[0]));
	}

	/** 方法体：查询购买总次数
	 * @param queryUserBuyCountReq
	 */
	public Object queryUserBuyCount(Object... queryUserBuyCountReq)
			throws Exception {
		
		// Anything other than a QueryUserBuyCountReq throws ClassCastException before execute
		// runs.
		return execute(new QueryUserBuyCountApi((QueryUserBuyCountReq)queryUserBuyCountReq[0]));
	}

	/** 方法体：多个商品获取用户记录
	 * @param queryMultiUserRecordReq
	 */
	public Object queryMultiUserRecord(Object... queryMultiUserRecordReq)
			throws Exception {
		
		// One QueryMultiUserRecordReq covers several goods, and the handler sends it in a single
		// execute call.
		return execute(new QueryMultiUserRecordApi((QueryMultiUserRecordReq)queryMultiUserRecordReq[0]));
	}


}
