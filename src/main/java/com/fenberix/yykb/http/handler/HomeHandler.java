/*
 * Backs the home-page requests: page data, revealed goods and marquee goods. Each request is cast
 * from varargs element 0, wrapped in an http.api.home call and run through the inherited execute,
 * and its Object result is returned unchanged.
 */
package com.fenberix.yykb.http.handler;

import com.fenberix.yykb.bean.home.HomeQueryRevealGoodsReq;
import com.fenberix.yykb.bean.home.QueryHomePageReq;
import com.fenberix.yykb.bean.home.QueryMarqueeGoodsReq;
import com.fenberix.yykb.http.api.home.HomePageCall;
import com.fenberix.yykb.http.api.home.MarqueeGoodsCall;
import com.fenberix.yykb.http.api.home.RevealGoodsCall;
import com.fenberix.yykb.http.request2.RequestExecutor;

/** 查询首页商品 */
public class HomeHandler extends RequestExecutor {


	/** 方法体：查询服务器首页数据
	 * @param queryHomePageReq
	 */
	public Object queryHomePage(Object... queryHomePageReq)
			throws Exception {
		// A non-QueryHomePageReq argument throws ClassCastException on this line, before
		// HomePageCall is created.
		QueryHomePageReq req = (QueryHomePageReq) queryHomePageReq[0];
		return execute(new HomePageCall(req));
	}

	/** 方法体：首页查询开奖商品
	 * @param homeQueryRevealGoodsReq
	 */
	public Object homeQueryRevealGoods(Object... homeQueryRevealGoodsReq)
			throws Exception {
		
		// Casts to HomeQueryRevealGoodsReq and wraps it in RevealGoodsCall.
		HomeQueryRevealGoodsReq req = (HomeQueryRevealGoodsReq) homeQueryRevealGoodsReq[0];
		return execute(new RevealGoodsCall(req));
	}
	
	/** 首页栏目跑马灯商品接口 */
	public Object queryMarqueeGoods(Object... queryMarqueeGoodsReq)
			throws Exception {
		
		// Cast and construction happen in one expression. An empty argument list throws
		// ArrayIndexOutOfBoundsException.
		return execute(new MarqueeGoodsCall((QueryMarqueeGoodsReq) queryMarqueeGoodsReq[0]));
	}


}
