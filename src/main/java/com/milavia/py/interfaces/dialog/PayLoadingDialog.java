/*
 * Shows a full-width countdown dialog while a payment is pending and reports a timeout to a
 * listener. show() sends message 1. The handler prints the remaining seconds, decrements, and
 * re-posts the runnable one second later; the runnable sends message 1 again. At zero it stops and
 * calls onTimeout. dismiss() cancels any pending tick, and the back key is swallowed so the user
 * cannot leave early.
 */
package com.milavia.py.interfaces.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.milavia.py.interfaces.lib.Res;
import com.milavia.py.interfaces.logic.listener.OnTimeOutListener;

/**
 * 支付等待倒计时对话框
 */
public class PayLoadingDialog extends Dialog implements View.OnClickListener {
	private Context mContext;
	private Boolean isTypePhone = false;
	private Window window = null;
	TextView tv_time;
	OnTimeOutListener listener;
	/**
	 * Seconds left; the handler both reads and decrements it. For example, 3 shows 3, 2, 1 and 0,
	 * then times out about three seconds after show().
	 */
	int time ;

	/**
	 * A null isTypePhone keeps the default false, so the window uses the in-app window type.
	 */
	public PayLoadingDialog(Context context, int time, Boolean isTypePhone, OnTimeOutListener listener) {
		super(context, Res.style.dialog);
		this.mContext = context;
		this.listener = listener;
		this.time = time;
		if (isTypePhone != null) {
			this.isTypePhone = isTypePhone;
		}
	}

	/**
	 * windowDeploy must run after setContentView, once the dialog window exists, so its layout
	 * attributes apply to the inflated content.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Res.layout.dialog_pay_loading);
		windowDeploy();
		this.setCanceledOnTouchOutside(false);
		initView();
	}

	public void initView() {

		tv_time = (TextView) findViewById(Res.id.tv_time);
	}

	/**
	 * No view ids are handled yet, so clicks do nothing.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		default:
			break;
		}
	}
	// 每秒刷新倒计时,归零时回调超时
	Handler handler = new Handler(new Handler.Callback() {
		
		// Runs on the looper of the thread that built the dialog. tv_time is set in onCreate,
		// which super.show() triggers, so the null check only matters if a message arrives before
		// the view exists.
		@Override
		public boolean handleMessage(Message msg) {
			if(tv_time != null){
				tv_time.setText(time+"");
			}
			if(time == 0){
				handler.removeMessages(1);
				handler.removeCallbacks(runnable);
				if(listener != null){
					listener.onTimeout(PayLoadingDialog.this);
				}
			}else{
				time--;
				handler.postDelayed(runnable, 1000);
			}
			return false;
		}
	});
	
	/**
	 * Bridges the one-second delay back into the handler, so every tick goes through the same
	 * handleMessage path.
	 */
	Runnable runnable = new Runnable() {
		
		@Override
		public void run() {
			handler.sendEmptyMessage(1);
			
		}
	};
	
	/**
	 * Calls super.show() first so onCreate has bound tv_time before the first tick prints.
	 */
	@Override
	public void show() {
		super.show();
		handler.sendEmptyMessage(1);
	}

	/**
	 * Removes both the queued message and the delayed runnable; without this, ticks would keep
	 * running and could fire onTimeout after the dialog is closed.
	 */
	@Override
	public void dismiss() {
		super.dismiss();
		handler.removeMessages(1);
		handler.removeCallbacks(runnable);
	}

	/**
	 * Consumes the back key so the countdown can only end by timeout or by the caller dismissing
	 * it.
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
	 * Takes effect on the next tick, so calling this during a countdown restarts it from the new
	 * value.
	 */
	public void setTime(int time) {
		this.time = time;
	}	/**
	 * xml布局窗口化
	 * 
	 */
	public void windowDeploy() {
		window = getWindow(); // 得到对话框
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.gravity = Gravity.CENTER;
		Display d = window.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
		// TYPE_PHONE lets the dialog appear outside an activity window; otherwise it is bound to
		// the app's own window.
		if (isTypePhone) {
			wl.type = WindowManager.LayoutParams.TYPE_PHONE;
		} else {
			// 设置窗口弹出类型 此处设置为窗口
			wl.type = WindowManager.LayoutParams.TYPE_APPLICATION;
		}
		// Stretches the dialog to the display width while the gravity keeps it centered
		// vertically.
		wl.width = (int) d.getWidth();// 设置宽度为屏幕宽度
		window.setAttributes(wl);
	}
}
