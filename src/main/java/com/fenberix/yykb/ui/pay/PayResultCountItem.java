/*
 * Holds three counts set once by the constructor; nothing here checks that the success and failure
 * counts add up to the total.
 */
package com.fenberix.yykb.ui.pay;

/**
 * 支付结果数量：总数、成功数、失败数
 */
public class PayResultCountItem {

	private int totalCount;
	private int successCount;
	private int failureCount;

	public PayResultCountItem(int totalCount, int successCount, int failureCount) {
		this.totalCount = totalCount;
		this.successCount = successCount;
		this.failureCount = failureCount;
	}

}
