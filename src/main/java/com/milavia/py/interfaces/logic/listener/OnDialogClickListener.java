package com.milavia.py.interfaces.logic.listener;

import android.app.Dialog;

/**
 * 对话框按钮回调: true 为确认, false 为关闭
 */
public interface OnDialogClickListener {

	void onDialogClick(Dialog dialog, boolean ok);
}
