/*
 * Forwards order operations to the inherited execute: creating multi-payment orders, list,
 * pending, detail and count queries, deletion, pending updates, shipping messages, receipt
 * confirmation and earned-money queries. Each method casts the first varargs element to its
 * request bean, wraps it in the matching http.api.order call and returns execute's Object result
 * as is. No method inspects the result or retries, so any exception from execute reaches the
 * caller. Two methods are annotated @Deprecated and raise compiler warnings at call sites.
 */
package com.fenberix.yykb.http.handler;

import com.fenberix.yykb.bean.order.AddNewMultiGoodsTranReq;
import com.fenberix.yykb.bean.order.AddTranMessageReq;
import com.fenberix.yykb.bean.order.ConfirmReceiptReq;
import com.fenberix.yykb.bean.order.DeleteMultiTranReq;
import com.fenberix.yykb.bean.order.DeleteTranReq;
import com.fenberix.yykb.bean.order.QueryTranAttainMoneyReq;
import com.fenberix.yykb.bean.order.QueryTranDetailDivReq;
import com.fenberix.yykb.bean.order.QueryUserAlreadyGoodsTranReq;
import com.fenberix.yykb.bean.order.QueryUserGoodsTranCountReq;
import com.fenberix.yykb.bean.order.QueryUserGoodsTranDetailReq;
import com.fenberix.yykb.bean.order.QueryUserGoodsTranReq;
import com.fenberix.yykb.bean.order.QueryUserPendingGoodsTranDetailReq;
import com.fenberix.yykb.bean.order.QueryUserPendingGoodsTranReq;
import com.fenberix.yykb.bean.order.UpdateUserPendingGoodsTranReq;
import com.fenberix.yykb.http.api.order.AddNewMultiGoodsTranCall;
import com.fenberix.yykb.http.api.order.AddTranMessageCall;
import com.fenberix.yykb.http.api.order.ConfirmReceiptCall;
import com.fenberix.yykb.http.api.order.DeleteMultiTranCall;
import com.fenberix.yykb.http.api.order.DeleteTranCall;
import com.fenberix.yykb.http.api.order.QueryTranAttainMoneyCall;
import com.fenberix.yykb.http.api.order.QueryTranDetailDivCall;
import com.fenberix.yykb.http.api.order.QueryUserAlreadyGoodsTranCall;
import com.fenberix.yykb.http.api.order.QueryUserGoodsTranCall;
import com.fenberix.yykb.http.api.order.QueryUserGoodsTranCountCall;
import com.fenberix.yykb.http.api.order.QueryUserGoodsTranDetailCall;
import com.fenberix.yykb.http.api.order.QueryUserPendingGoodsTranCall;
import com.fenberix.yykb.http.api.order.QueryUserPendingGoodsTranDetailCall;
import com.fenberix.yykb.http.api.order.UpdateUserPendingGoodsTranCall;
import com.fenberix.yykb.http.request2.RequestExecutor;

/** application order -------------------------------------------------------------------------  */
public class OrderHandler extends RequestExecutor {


	/** 方法体：新增支持多次支付商品订单
	 * @param addNewMultiGoodsTranReq
	 */
	public Object addNewMultiGoodsTran(Object... addNewMultiGoodsTranReq)
			throws Exception {
		
		// An AddNewMultiGoodsTranReq at index 0 is required. An empty call throws
		// ArrayIndexOutOfBoundsException.
		return execute(new AddNewMultiGoodsTranCall((AddNewMultiGoodsTranReq)addNewMultiGoodsTranReq[0]));
	}

	/** 方法体：获取用户商品交易列表
	 * @param queryUserGoodsTranReq
	 */
	@Deprecated
	public Object queryUserGoodsTran(Object... queryUserGoodsTranReq)
			throws Exception {
		
		// Marked @Deprecated, but it still runs QueryUserGoodsTranCall normally.
		return execute(new QueryUserGoodsTranCall((QueryUserGoodsTranReq)queryUserGoodsTranReq[0]));
	}

	/**
	 * 查询用户待支付商品订单
	 * @param queryUserPendingGoodsTranReq
	 * @throws Exception
	 */
	public Object queryUserPendingGoodsTran(Object... queryUserPendingGoodsTranReq)
			throws Exception {

		// Pending-order list query. A null first element passes the cast and reaches the call
		// constructor as null.
		return execute(new QueryUserPendingGoodsTranCall((QueryUserPendingGoodsTranReq)queryUserPendingGoodsTranReq[0]));
	}

	/** 方法体：查询用户商品交易详情
	 * @param queryUserGoodsTranDetailReq
	 */
	@Deprecated
	public Object queryUserGoodsTranDetail(Object... queryUserGoodsTranDetailReq)
			throws Exception {
		
		// Also @Deprecated. The pending-detail query below takes a different bean,
		// QueryUserPendingGoodsTranDetailReq, so the two are not interchangeable.
		return execute(new QueryUserGoodsTranDetailCall((QueryUserGoodsTranDetailReq)queryUserGoodsTranDetailReq[0]));
	}

	/**
	 * 查询用户待支付商品详情
	 * @param queryUserPendingGoodsTranDetailReq
	 * @throws Exception
	 */
	public Object queryUserPendingGoodsTranDetail(Object... queryUserPendingGoodsTranDetailReq)
			throws Exception {

		// Passing a QueryUserGoodsTranDetailReq here instead throws ClassCastException.
		return execute(new QueryUserPendingGoodsTranDetailCall((QueryUserPendingGoodsTranDetailReq)queryUserPendingGoodsTranDetailReq[0]));
	}
	/** 方法体：查询用户商品交易总数
	 * @param queryUserGoodsTranCountReq
	 */
	public Object queryUserGoodsTranCount(Object... queryUserGoodsTranCountReq)
			throws Exception {
		
		// Count query. The Object return has no static type, so callers must cast it to whatever
		// execute produces.
		return execute(new QueryUserGoodsTranCountCall((QueryUserGoodsTranCountReq)queryUserGoodsTranCountReq[0]));
	}

	/** 方法体：删除商品交易
	 * @param deleteTranReq
	 */
	public Object deleteTran(Object... deleteTranReq)
			throws Exception {
		
		// Deletes a single record. deleteMultiTran handles several records with its own
		// DeleteMultiTranReq.
		return execute(new DeleteTranCall((DeleteTranReq)deleteTranReq[0]));
	}

	/** 方法体：更新用户待支付商品列表
	 * @param updateUserPendingGoodsTranReq
	 */
	public Object updateUserPendingGoodsTran(Object... updateUserPendingGoodsTranReq)
			throws Exception {
		
		// Updates pending orders. The handler adds no validation and leaves it to the call or
		// execute.
		return execute(new UpdateUserPendingGoodsTranCall((UpdateUserPendingGoodsTranReq)updateUserPendingGoodsTranReq[0]));
	}

	/** 方法体：获取用户已拥有商品列表
	 * @param queryUserAlreadyGoodsTranReq
	 */
	public Object queryUserAlreadyGoodsTran(Object... queryUserAlreadyGoodsTranReq)
			throws Exception {
		
		// Owned-goods list query, following the same cast-and-wrap path.
		return execute(new QueryUserAlreadyGoodsTranCall((QueryUserAlreadyGoodsTranReq)queryUserAlreadyGoodsTranReq[0]));
	}

	/** 方法体：添加商品运货物流信息
	 * @param addTranMessageReq
	 */
	public Object addTranMessage(Object... addTranMessageReq)
			throws Exception {
		
		// Adds shipping information from an AddTranMessageReq. The execute result is passed back
		// untouched.
		return execute(new AddTranMessageCall((AddTranMessageReq)addTranMessageReq[0]));
	}

	/** 方法体：查询商品订单运货物流信息接口
	 * @param queryTranDetailDivReq
	 */
	public Object queryTranDetailDiv(Object... queryTranDetailDivReq)
			throws Exception {
		
		// Shipping query counterpart of addTranMessage, taking a QueryTranDetailDivReq.
		return execute(new QueryTranDetailDivCall((QueryTranDetailDivReq)queryTranDetailDivReq[0]));
	}

	/** 方法体：确认收货
	 * @param confirmReceiptReq
	 */
	public Object confirmReceipt(Object... confirmReceiptReq)
			throws Exception {
		
		// Receipt confirmation. Varargs elements beyond index 0 are ignored.
		return execute(new ConfirmReceiptCall((ConfirmReceiptReq)confirmReceiptReq[0]));
	}

	/** 方法体：删除交易记录(多个交易记录)
	 * @param deleteMultiTranReq
	 */
	public Object deleteMultiTran(Object... deleteMultiTranReq)
			throws Exception {
		
		// Multi-record delete. Passing a DeleteTranReq here throws ClassCastException.
		return execute(new DeleteMultiTranCall((DeleteMultiTranReq)deleteMultiTranReq[0]));
	}

	/** 方法体：查询交易获得金额
	 * @param queryTranAttainMoneyReq
	 */
	public Object queryTranAttainMoney(Object... queryTranAttainMoneyReq)
			throws Exception {
		
		// Earned-money query through QueryTranAttainMoneyCall.
		return execute(new QueryTranAttainMoneyCall((QueryTranAttainMoneyReq)queryTranAttainMoneyReq[0]));
	}



}
