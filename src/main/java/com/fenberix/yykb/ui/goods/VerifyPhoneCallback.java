/*
 * The dialog calls onVerified after a successful code check and onCancelled when it is closed or
 * cancelled.
 */
package com.fenberix.yykb.ui.goods;

/**
 * 手机号验证对话框回调
 *
 */
public interface VerifyPhoneCallback {

	void onVerified();

	void onCancelled();
}
