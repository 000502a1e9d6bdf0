/*
 * One-method callback that receives the Dialog whose countdown has ended.
 */
package com.milavia.py.interfaces.logic.listener;

import android.app.Dialog;

/**
 * 倒计时结束回调
 */
public interface OnTimeOutListener {

	void onTimeout(Dialog dialog);
}
