/*
 * Handles the cart: adding (old and new forms), deleting, listing, counting and hot
 * recommendations. Each method casts element 0 of the varargs to its bean, wraps it in an
 * http.a.cart call and returns the inherited execute's result unchanged, so type mistakes show up
 * only at run time.
 */
package com.fenberix.yykb.http.handler;

import com.fenberix.yykb.bean.cart.AddNewShoppingCartReq;
import com.fenberix.yykb.bean.cart.AddShoppingCartReq;
import com.fenberix.yykb.bean.cart.DeleteShoppingCartReq;
import com.fenberix.yykb.bean.cart.QueryHotRecommendGoodsReq;
import com.fenberix.yykb.bean.cart.QueryNewShoppingCartCountReq;
import com.fenberix.yykb.bean.cart.QueryNewShoppingCartReq;
import com.fenberix.yykb.http.a.cart.AddNewShoppingCartCall;
import com.fenberix.yykb.http.a.cart.AddShoppingCartCall;
import com.fenberix.yykb.http.a.cart.DeleteShoppingCartCall;
import com.fenberix.yykb.http.a.cart.QueryHotRecommendGoodsCall;
import com.fenberix.yykb.http.a.cart.QueryNewShoppingCartCall;
import com.fenberix.yykb.http.a.cart.QueryNewShoppingCartCountCall;
import com.fenberix.yykb.http.request2.RequestExecutor;

/**
 * @description：购物车
 */

public class ShoppingCartHandler extends RequestExecutor {

	/**
	 * 添加购物车[老接口] 方法体：添加购物车
	 * 
	 * @param addShoppingCartReq
	 */
	@Deprecated
	public Object addShoppingCart(Object... addShoppingCartReq) throws Exception {

		// Annotated @Deprecated, so call sites get a compiler warning. Its AddShoppingCartReq is
		// not accepted by addNewShoppingCart.
		return execute(new AddShoppingCartCall(
				(AddShoppingCartReq) addShoppingCartReq[0]));
	}

	/**
	 * 添加购物车[新接口] 方法体：添加购物车
	 * 
	 * @param addNewShoppingCartReq
	 */
	public Object addNewShoppingCart(Object... addNewShoppingCartReq)
			throws Exception {

		// Requires an AddNewShoppingCartReq. Passing an AddShoppingCartReq here throws
		// ClassCastException.
		return execute(new AddNewShoppingCartCall(
				(AddNewShoppingCartReq) addNewShoppingCartReq[0]));
	}

	/**
	 * 删除购物车 方法体：删除购物车
	 * 
	 * @param deleteShoppingCartReq
	 */
	public Object deleteShoppingCart(Object... deleteShoppingCartReq)
			throws Exception {

		// Delete path. An empty argument list throws ArrayIndexOutOfBoundsException.
		return execute(new DeleteShoppingCartCall(
				(DeleteShoppingCartReq) deleteShoppingCartReq[0]));
	}

	/**
	 * 查询热门推荐商品 方法体：查询热门推荐商品
	 * 
	 * @param queryHotRecommendGoodsReq
	 */
	public Object queryHotRecommendGoods(Object... queryHotRecommendGoodsReq)
			throws Exception {

		// Hot recommendations through QueryHotRecommendGoodsCall, with the result returned as is.
		return execute(new QueryHotRecommendGoodsCall(
				(QueryHotRecommendGoodsReq) queryHotRecommendGoodsReq[0]));
	}

	/**
	 * 查询购物车 方法体：查询购物车
	 * 
	 * @param queryNewShoppingCartReq
	 */
	public Object queryNewShoppingCart(Object... queryNewShoppingCartReq)
			throws Exception {

		// Cart list query. Exceptions from execute propagate as declared.
		return execute(new QueryNewShoppingCartCall(
				(QueryNewShoppingCartReq) queryNewShoppingCartReq[0]));
	}

	/**
	 * 获取购物车数量 方法体：获取购物车的数量
	 * 
	 * @param queryNewShoppingCartCountReq
	 */
	public Object queryNewShoppingCartCount(
			Object... queryNewShoppingCartCountReq) throws Exception {

		// Count query. Extra varargs elements are ignored.
		return execute(new QueryNewShoppingCartCountCall(
				(QueryNewShoppingCartCountReq) queryNewShoppingCartCountReq[0]));
	}
}
