/*
 * Sends action and login reports by wrapping element 0 of the varargs in a log call and running it
 * through the inherited execute.
 */
package com.fenberix.yykb.http.handler;

import com.fenberix.yykb.bean.log.ActionReq;
import com.fenberix.yykb.bean.log.AuthReq;
import com.fenberix.yykb.http.api.log.ActionLogCall;
import com.fenberix.yykb.http.api.log.LoginLogCall;
import com.fenberix.yykb.http.request2.RequestExecutor;

public class LogHandler extends RequestExecutor {


	/** 方法体：上报用户行为
	 * @param actionReq 用户行为参数
	 */
	public Object reportAction(Object... actionReq)
			throws Exception {
		
		// Requires an ActionReq at index 0. The result is returned unchanged.
		return execute(new ActionLogCall((ActionReq)actionReq[0]));
	}

	/** 方法体：上报登录统计
	 * @param authReq 登录统计参数
	 */
	public Object reportAuth(Object... authReq)
			throws Exception {
		
		// Requires an AuthReq, which LoginLogCall wraps.
		return execute(new LoginLogCall((AuthReq)authReq[0]));
	}


}
