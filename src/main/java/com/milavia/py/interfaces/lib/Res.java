/*
 * Mirrors R's nested style, layout and id classes, so SDK code can write Res.layout.x and similar
 * names. Style and layout values come from the app's R, and id values come from ViewIds.
 */
package com.milavia.py.interfaces.lib;

import com.c.viewids.ViewIds;
import com.fenberix.yykb.R;

/**
 * 支付 SDK 用到的资源; 控件 id 取自 ViewIds
 */
public final class Res {

	public static final class style {
		public static final int dialog = R.style.dialog;
	}

	public static final class layout {
		public static final int dialog_pay_loading = R.layout.dialog_pay_loading;
		public static final int dialog_pay_result = R.layout.dialog_pay_result;
		public static final int live_sdk_webview = R.layout.live_sdk_webview;
	}

	/**
	 * btn_close and btn_colse are two distinct constants, each mapped to its own ViewIds field.
	 */
	public static final class id {
		public static final int btn_back = ViewIds.btn_back;
		public static final int btn_close = ViewIds.btn_close;
		public static final int btn_colse = ViewIds.btn_colse;
		public static final int btn_confirm_ok = ViewIds.btn_confirm_ok;
		public static final int ll_parent = ViewIds.ll_parent;
		public static final int pb = ViewIds.pb;
		public static final int tv_time = ViewIds.tv_time;
		public static final int webview = ViewIds.webview;
	}
}
