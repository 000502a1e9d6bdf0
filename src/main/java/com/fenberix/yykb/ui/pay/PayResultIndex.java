/*
 * Holds one int index, set once through the constructor.
 */
package com.fenberix.yykb.ui.pay;

/**
 * 支付结果索引
 */
public class PayResultIndex {
	
	private int index;
	
	public PayResultIndex(int index) {
		this.index = index;
	}
	
	public int getIndex() {
		return index;
	}
	
}
