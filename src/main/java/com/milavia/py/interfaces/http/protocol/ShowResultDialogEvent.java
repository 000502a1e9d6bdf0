/*
 * Event carrying one boxed flag, isTypePhone, which is null until set.
 */
package com.milavia.py.interfaces.http.protocol;

/**
 * 显示支付结果
 */
public class ShowResultDialogEvent {

	private Boolean isTypePhone;

	public void setIsTypePhone(Boolean isTypePhone) {
		this.isTypePhone = isTypePhone;
	}
}
