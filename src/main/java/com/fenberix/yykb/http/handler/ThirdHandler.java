package com.fenberix.yykb.http.handler;

import com.fenberix.yykb.bean.third.QueryOpenUserInfoReq;
import com.fenberix.yykb.http.request.third.GetOpenUserInfoApi;
import com.fenberix.yykb.http.request2.RequestExecutor;

/** third service -------------------------------------------------------------------------  */
public class ThirdHandler extends RequestExecutor {
	

	/** 方法体：第三方获取用户信息
	 * @param getOpenUserInfoReq
	 */
	public Object getOpenUserInfo(Object... getOpenUserInfoReq)
			throws Exception {
		
		// Only element 0 is used and it must be a QueryOpenUserInfoReq; anything else throws
		// ClassCastException.
		return execute(new GetOpenUserInfoApi((QueryOpenUserInfoReq)getOpenUserInfoReq[0]));
	}



}
