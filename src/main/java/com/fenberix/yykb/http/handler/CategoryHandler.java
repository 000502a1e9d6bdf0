/*
 * Sends both category queries through the inherited execute. Each method casts element 0 of its
 * varargs to the request bean, wraps it in a call object and returns execute's result unchanged.
 */
package com.fenberix.yykb.http.handler;

import com.fenberix.yykb.bean.category.QueryCategoryGoodsReq;
import com.fenberix.yykb.bean.category.QueryCategoryReq;
import com.fenberix.yykb.http.a.category.QueryCategoryCall;
import com.fenberix.yykb.http.a.category.QueryCategoryGoodsCall;
import com.fenberix.yykb.http.request2.RequestExecutor;

/**品类  */
public class CategoryHandler extends RequestExecutor {


	/** 方法体：查询服务器品类
	 * @param queryCategoryReq
	 */
	public Object queryCategory(Object... queryCategoryReq)
			throws Exception {
		
		// An empty argument list throws ArrayIndexOutOfBoundsException here. A
		// non-QueryCategoryReq throws ClassCastException before any call is built.
		return execute(new QueryCategoryCall((QueryCategoryReq)queryCategoryReq[0]));
	}

	/** 方法体：查询服务器品类下商品
	 * @param queryCategoryGoodsReq
	 */
	public Object queryCategoryGoods(Object... queryCategoryGoodsReq)
			throws Exception {
		
		// Extra varargs elements are ignored, and only index 0 reaches the call.
		return execute(new QueryCategoryGoodsCall((QueryCategoryGoodsReq)queryCategoryGoodsReq[0]));
	}


}
