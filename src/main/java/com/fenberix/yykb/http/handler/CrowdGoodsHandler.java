/*
 * Exposes four crowd-goods queries: list, user participation, user records and detail. All four
 * have the same shape: element 0 of the varargs is cast to the matching request bean, wrapped in
 * its call object and passed to the inherited execute, whose Object result is returned as is. The
 * class declares no fields of its own.
 */
package com.fenberix.yykb.http.handler;

import com.fenberix.yykb.bean.crowd.QueryCrowdGoodsDetailReq;
import com.fenberix.yykb.bean.crowd.QueryCrowdGoodsListReq;
import com.fenberix.yykb.bean.crowd.QueryUserCrowdGoodsFollowReq;
import com.fenberix.yykb.bean.crowd.QueryUserCrowdGoodsRecordReq;
import com.fenberix.yykb.http.a.crowd.QueryCrowdGoodsDetailCall;
import com.fenberix.yykb.http.a.crowd.QueryCrowdGoodsListCall;
import com.fenberix.yykb.http.a.crowd.QueryUserCrowdGoodsFollowCall;
import com.fenberix.yykb.http.a.crowd.QueryUserCrowdGoodsRecordCall;
import com.fenberix.yykb.http.request2.RequestExecutor;

/**
 * @description：夺宝(众筹商品)
 */

public class CrowdGoodsHandler extends RequestExecutor {

	/**
	 * 查询众筹商品列表 方法体：查询众筹商品
	 * 
	 * @param queryCrowdGoodsListReq
	 */
	public Object queryCrowdGoodsList(Object... queryCrowdGoodsListReq) throws Exception {

		// An empty varargs array fails with ArrayIndexOutOfBoundsException before any call is
		// built.
		return execute(new QueryCrowdGoodsListCall(
				(QueryCrowdGoodsListReq) queryCrowdGoodsListReq[0]));
	}

	/**
	 * 查询用户参与众筹商品 方法体：查询用户参与众筹的商品
	 * 
	 * @param queryUserCrowdGoodsFollowReq
	 */
	public Object queryUserCrowdGoodsFollow(Object... queryUserCrowdGoodsFollowReq) throws Exception {

		// The cast accepts null, so a null first argument reaches the call constructor as null.
		return execute(new QueryUserCrowdGoodsFollowCall(
				(QueryUserCrowdGoodsFollowReq) queryUserCrowdGoodsFollowReq[0]));
	}

	/**
	 * 查询用户的夺宝记录 方法体：查询用户的夺宝记录
	 * 
	 * @param queryUserCrowdGoodsRecordReq
	 */
	public Object queryUserCrowdGoodsRecord(Object... queryUserCrowdGoodsRecordReq) throws Exception {

		// A wrong bean type throws ClassCastException here, before execute runs.
		return execute(new QueryUserCrowdGoodsRecordCall(
				(QueryUserCrowdGoodsRecordReq) queryUserCrowdGoodsRecordReq[0]));
	}

	/**
	 * 查询夺宝商品的详情 方法体：查询夺宝商品的详情
	 * 
	 * @param queryCrowdGoodsDetailReq
	 */
	public Object queryCrowdGoodsDetail(Object... queryCrowdGoodsDetailReq) throws Exception {

		// Exceptions thrown by execute propagate unchanged because the method declares throws
		// Exception.
		return execute(new QueryCrowdGoodsDetailCall(
				(QueryCrowdGoodsDetailReq) queryCrowdGoodsDetailReq[0]));
	}

}
