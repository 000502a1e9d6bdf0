/*
 * Covers balance payments and the queries for payment, recharge, cart and card-coupon results.
 * Each method casts varargs element 0 to its bean, wraps it in an http.request.pay API object and
 * returns the inherited execute's result unchanged. The single-order and multi-payment paths use
 * separate beans and wrappers, so they cannot be mixed.
 */
package com.fenberix.yykb.http.handler;

import com.fenberix.yykb.bean.pay.PayGoodsForBalanceReq;
import com.fenberix.yykb.bean.pay.PayMultiTranGoodsForBalanceReq;
import com.fenberix.yykb.bean.pay.QueryCardCouponReq;
import com.fenberix.yykb.bean.pay.QueryMultiPayGoodsResultReq;
import com.fenberix.yykb.bean.pay.QueryPayGoodsResultReq;
import com.fenberix.yykb.bean.pay.QueryPayShoppingGoodsResultReq;
import com.fenberix.yykb.bean.pay.QueryRechargeResultReq;
import com.fenberix.yykb.http.request.pay.PayGoodsForBalanceApi;
import com.fenberix.yykb.http.request.pay.PayMultiTranGoodsForBalanceApi;
import com.fenberix.yykb.http.request.pay.QueryCardCouponApi;
import com.fenberix.yykb.http.request.pay.QueryMultiPayGoodsResultApi;
import com.fenberix.yykb.http.request.pay.QueryPayGoodsResultApi;
import com.fenberix.yykb.http.request.pay.QueryPayShoppingGoodsResultApi;
import com.fenberix.yykb.http.request.pay.QueryRechargeResultApi;
import com.fenberix.yykb.http.request2.RequestExecutor;

/** pay -------------------------------------------------------------------------  */
public class PayHandler extends RequestExecutor {


	/** 方法体：余额支付商品
	 * @param payGoodsForBalanceReq
	 */
	public Object payGoodsForBalance(Object... payGoodsForBalanceReq)
			throws Exception {
		
		// Single-order balance payment. A wrong bean type fails before any payment call is built.
		return execute(new PayGoodsForBalanceApi((PayGoodsForBalanceReq)payGoodsForBalanceReq[0]));
	}

	/** 方法体：查询商品支付结果
	 * @param queryPayGoodsResultReq
	 */
	public Object queryPayGoodsResult(Object... queryPayGoodsResultReq)
			throws Exception {
		
		// Result query for the single-order payment path.
		return execute(new QueryPayGoodsResultApi((QueryPayGoodsResultReq)queryPayGoodsResultReq[0]));
	}

	/** 方法体：查询充值结果
	 * @param queryRechargeResultReq
	 */
	public Object queryRechargeResult(Object... queryRechargeResultReq)
			throws Exception {
		
		// Recharge result query. Only index 0 is read.
		return execute(new QueryRechargeResultApi((QueryRechargeResultReq)queryRechargeResultReq[0]));
	}

	/** 方法体：查询购物车支付结果
	 * @param queryPayShoppingGoodsResultReq
	 */
	public Object queryPayShoppingGoodsResult(Object... queryPayShoppingGoodsResultReq)
			throws Exception {
		
		// Cart payment result, fetched through QueryPayShoppingGoodsResultApi.
		return execute(new QueryPayShoppingGoodsResultApi((QueryPayShoppingGoodsResultReq)queryPayShoppingGoodsResultReq[0]));
	}

	/** 方法体：查询卡券
	 * @param queryCardCouponReq
	 */
	public Object queryCardCoupon(Object... queryCardCouponReq)
			throws Exception {
		
		// Card coupon query. Exceptions from execute propagate as declared.
		return execute(new QueryCardCouponApi((QueryCardCouponReq)queryCardCouponReq[0]));
	}

	/** 方法体：多次支付结算余额支付
	 * @param payMultiTranGoodsForBalanceReq
	 */
	public Object payMultiTranGoodsForBalance(Object... payMultiTranGoodsForBalanceReq)
			throws Exception {
		
		// Multi-payment balance payment. It needs a PayMultiTranGoodsForBalanceReq, not a
		// PayGoodsForBalanceReq.
		return execute(new PayMultiTranGoodsForBalanceApi((PayMultiTranGoodsForBalanceReq)payMultiTranGoodsForBalanceReq[0]));
	}

	/** 方法体：查询多次支付结算结果
	 * @param queryMultiPayGoodsResultReq
	 */
	public Object queryMultiPayGoodsResult(Object... queryMultiPayGoodsResultReq)
			throws Exception {
		
		// Result query paired with payMultiTranGoodsForBalance.
		return execute(new QueryMultiPayGoodsResultApi((QueryMultiPayGoodsResultReq)queryMultiPayGoodsResultReq[0]));
	}



}
