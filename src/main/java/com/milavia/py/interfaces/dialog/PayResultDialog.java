/*
 * Shows a full-width payment-result dialog with a confirm button and a close button, and forwards
 * the user's choice to an OnDialogClickListener. The dialog never dismisses itself. The back key
 * and outside touches are blocked, so one of the two buttons, handled by the listener, is the way
 * out.
 */
package com.milavia.py.interfaces.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.milavia.py.interfaces.lib.Res;
import com.milavia.py.interfaces.logic.listener.OnDialogClickListener;

/**
 * 支付结果对话框
 */
public class PayResultDialog extends Dialog implements View.OnClickListener {
	private Context mContext;
	private Button btn_close;
	/**
	 * Stays false when the constructor receives null.
	 */
	private Boolean isTypePhone = false;
	private Window window = null;
	private Button btn_confirm_ok;
	private OnDialogClickListener listener;
	/**
	 * The listener may be null; clicks are then ignored.
	 */
	public PayResultDialog(Context context, Boolean isTypePhone,OnDialogClickListener listener) {
		super(context, Res.style.dialog);
		this.mContext = context;
		this.listener = listener;
		if (isTypePhone != null) {
			this.isTypePhone = isTypePhone;
		}
	}

	/**
	 * windowDeploy runs after setContentView so the window attributes apply to the inflated
	 * layout; initView then binds the buttons.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Res.layout.dialog_pay_result);
		windowDeploy();
		this.setCanceledOnTouchOutside(false);
		initView();
	}

	/**
	 * The layout must contain both btn_close and btn_confirm_ok, because each is used right after
	 * lookup.
	 */
	public void initView() {
		btn_close = (Button) findViewById(Res.id.btn_close);
		btn_close.setOnClickListener(this);
		btn_confirm_ok = (Button)findViewById(Res.id.btn_confirm_ok);
		btn_confirm_ok.setOnClickListener(this);
	}

	/**
	 * Confirm passes true and close passes false to the listener; any other view id is ignored.
	 */
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if(id == Res.id.btn_confirm_ok){
			if(listener != null){
				listener.onDialogClick(this,true);
			}
			
		}else if(id == Res.id.btn_close){
			if(listener != null){
				listener.onDialogClick(this,false);
			}
		}
	}

	/**
	 * Returning true swallows the back key, leaving the two buttons as the only ways to act.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	/**
	 * xml布局窗口化
	 * 
	 */
	public void windowDeploy() {
		// Centres the window, picks TYPE_PHONE or TYPE_APPLICATION from isTypePhone, and sets the
		// width to the display width.
		window = getWindow(); // 得到对话框
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.gravity = Gravity.CENTER;
		Display d = window.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
		if (isTypePhone) {
			wl.type = WindowManager.LayoutParams.TYPE_PHONE;
		} else {
			// 设置窗口弹出类型 此处设置为窗口
			wl.type = WindowManager.LayoutParams.TYPE_APPLICATION;
		}
		wl.width = (int) d.getWidth();// 设置宽度为屏幕宽度
		window.setAttributes(wl);
	}
}
