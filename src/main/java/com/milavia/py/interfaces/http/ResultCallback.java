package com.milavia.py.interfaces.http;

/** 
 * 异步请求的结果回调
 * @param statusCode    状态码
 * @param content       返回的数据内容
 *
 */

public interface ResultCallback {
	/**
	 * Handlers in this package send 0 with content on success and 1 with null on failure.
	 */
	public void notify(int statusCode, String content);
}
