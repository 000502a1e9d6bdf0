/*
 * Process-wide holder for a single FirstRechargeDialog, created lazily through double-checked
 * locking. show reuses the dialog while the context stays the same, and dismisses it and builds a
 * new one when called with a different context.
 */
package com.fenberix.yykb.ui.pay;

import android.content.Context;

import com.fenberix.yykb.R;

public class PayWaitingDialogManager {

	private FirstRechargeDialog dialog = null;
	private static PayWaitingDialogManager instance = null; 
	
	private Context context;

	public static PayWaitingDialogManager getInstance() {
		if(instance == null) { // 第一次判断，没有枷锁
			synchronized(PayWaitingDialogManager.class) {   // 类级别的枷锁
				if(instance == null) { //  第二次判断。
					instance = new PayWaitingDialogManager();
				}
			}
		}
		return instance;
	}
	
	private PayWaitingDialogManager() {
	}

	public void show(final Context cxt) {
		// A dialog is bound to the window of the context it was made with, so a new context needs
		// a new dialog.
		if (dialog == null || this.context != cxt) {
			if (dialog != null) {
				dialog.dismiss();
				dialog = null;
			}
			this.context = cxt;
			dialog = new FirstRechargeDialog(this.context, R.style.dialog);
		}
		if (!dialog.isShowing())
			dialog.show();
	}

	public void dismiss() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
			// The reference is dropped so the next show builds a fresh dialog.
			dialog = null;
		}
	}
	
	public boolean isShowing() {
		return dialog != null && dialog.isShowing();
	}

}
