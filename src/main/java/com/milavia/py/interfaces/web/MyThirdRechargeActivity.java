/*
 * Hosts a web recharge page in a WebView and turns calls from its JavaScript into native payments.
 * The page talks through the bridge named "androidwebview": closeRechargeView cancels, and
 * weiXinCallBack delivers an encrypted "type|data" string that starts either a WeChat payment
 * through the Heepay plugin (type 1) or an Alipay payment (type 2). Results come back through
 * onActivityResult for Heepay, or through mHandler for Alipay from a worker thread. Most outcomes
 * either post a DealCallBack on EventBus and finish, or call finishActivity, which shows a result
 * dialog and may start polling. The isWeiXinExit flag is the state these paths share: it decides
 * whether that dialog starts polling.
 */
package com.milavia.py.interfaces.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.alipay.android.app.lib.PayResult;
import com.alipay.android.app.lib.SignUtils;
import com.alipay.sdk.app.PayTask;
import com.milavia.py.interfaces.crypto.PayDataCodec;
import com.milavia.py.interfaces.dialog.PayResultDialog;
import com.milavia.py.interfaces.http.protocol.DealCallBack;
import com.milavia.py.interfaces.http.protocol.RechargeOrderResp;
import com.milavia.py.interfaces.http.protocol.ShowResultDialogEvent;
import com.milavia.py.interfaces.http.protocol.WeiXinCallBackObj;
import com.milavia.py.interfaces.lib.Res;
import com.milavia.py.interfaces.logic.listener.OnDialogClickListener;
import com.milavia.py.interfaces.util.LoggerUtil;
import com.milavia.py.interfaces.util.StringUtils;
import com.milavia.py.interfaces.util.TelephonyUtil;
import com.milavia.py.interfaces.util.ThirdPollingUtils;
import com.google.gson.Gson;
import com.heepay.plugin.api.HeepayPlugin;
import com.my.de.greenrobot.event.EventBus;

import java.net.URLEncoder;

public class MyThirdRechargeActivity extends Activity {

	private Button btn_colse;
	private Button btn_back;
	/**
	 * Static, so it is shared by every instance; setView must be called before launch for the view
	 * to appear in the ll_parent container.
	 */
	private static View mView = null;
	private String URL = null;
	String TAG = "MyThirdRechargeActivity";
	String cpMerchantId = null;
	WebView webview;
	private final static int SDK_PAY_FLAG = 1;
	/**
	 * Sent as the fourth comma-separated field of the Heepay argument string.
	 */
	private String _payType = "30";
	private LinearLayout llView;
	String cpPayPoint;
	private PayResultDialog payResultDialog = null;
	/**
	 * True once an outcome has already been reported on EventBus; finishActivity's dialog then
	 * skips the polling call. Each payment path sets it before finishing.
	 */
	Boolean isWeiXinExit = false;
	Boolean isTypePhone;
	Gson gson = new Gson();
	/**
	 * Default failure text reused by every failure path that has no more specific message.
	 */
	String lostMsg = "支付失败.";
	ProgressBar pb;

	public MyThirdRechargeActivity() {
	}

	public static void setView(View mView) {
		MyThirdRechargeActivity.mView = mView;
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
				| WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		setContentView(Res.layout.live_sdk_webview);
		// All three extras come from the same Bundle; the two ids are only used later for polling
		// in finishActivity.
		cpMerchantId = getIntent().getExtras().getString("MERCHANTID");
		cpPayPoint = getIntent().getExtras().getString("CPPAYPOINT");
		isWeiXinExit = false;
		URL = getIntent().getExtras().getString("URL");
		isTypePhone = getIntent().getBooleanExtra("isTypePhone", false);
		Log.d(TAG, "url:" + URL);
		// A URL shorter than four characters finishes the activity at once, with no views or
		// WebView set up.
		if (URL != null && URL.length() >= 4) {
			if (!URL.substring(0, 4).equals("http")) {
				URL = "http://" + URL;
			}

			pb = (ProgressBar) findViewById(Res.id.pb);
			pb.setMax(100);
			webview = (WebView) findViewById(Res.id.webview);
			llView = (LinearLayout) findViewById(Res.id.ll_parent);
			// Clears earlier children so the injected header view is not added a second time.
			if (llView != null) {
				llView.removeAllViews();
			}
			if (mView != null) {
				llView.setVisibility(View.VISIBLE);
				llView.addView(mView); // 动态添加一个View
			} else {
				llView.setVisibility(View.GONE);
			}
			// JavaScript is required for the page to reach the androidwebview bridge registered
			// next.
			webview.getSettings().setJavaScriptEnabled(true);
			// 添加js交互接口类，并起别名 androidwebview
			webview.addJavascriptInterface(new YayaPayJavaScriptInterface(this),
					"androidwebview");
			// Only page-load progress is handled here, through the chrome client; navigation is
			// handled by the WebViewClient below.
			webview.setWebChromeClient(new MWebViewClient(this));
			webview.setWebViewClient(new WebViewClient() {
				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					// Any URL containing "weixin" is handed to an outside app through ACTION_VIEW;
					// all others load inside this WebView. Returning true in both cases keeps the
					// WebView from its default handling.
					if (!url.contains("weixin")) {
						webview.loadUrl(url);
					} else {
						Intent jumpWX = new Intent(Intent.ACTION_VIEW,
								Uri.parse(url));
						startActivity(jumpWX);
					}
					return true;
				}
			});
			webview.loadUrl(URL);

			btn_back = (Button) findViewById(Res.id.btn_back);
			btn_colse = (Button) findViewById(Res.id.btn_colse);

			btn_colse.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finishActivity();
				}
			});

			btn_back.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Steps back through page history first and only offers to close when there is
					// none.
					if (webview.canGoBack()) {
						webview.goBack();
					} else {
						finishActivity();
					}
				}
			});
		} else {
			finish();
		}
	}

	/**
	 * Advances the progress bar as the page loads and hides it once loading reaches 100.
	 */
	class MWebViewClient extends WebChromeClient {
		MyThirdRechargeActivity activity;

		MWebViewClient(MyThirdRechargeActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			activity.pb.setProgress(newProgress);
			if (newProgress == 100) {
				activity.pb.setVisibility(View.GONE);
			}
			super.onProgressChanged(view, newProgress);
		}
	}

	/**
	 * The activity stays open until the dialog is clicked. On a click, a retry posts a
	 * ShowResultDialogEvent; polling starts only when cpMerchantId is non-empty and isWeiXinExit
	 * is false; then the dialog closes and the activity finishes.
	 */
	final void finishActivity() {
		payResultDialog = new PayResultDialog(this, isTypePhone,
				new OnDialogClickListener() {
					@Override
					public void onDialogClick(Dialog mDialog, boolean isRetry) {
						if (isRetry) {
							ShowResultDialogEvent obj_evvent = new ShowResultDialogEvent();
							obj_evvent.setIsTypePhone(isTypePhone);
							EventBus.getDefault().post(obj_evvent);
						}
						if (StringUtils.isNotEmpty(cpMerchantId)
								&& !isWeiXinExit) {
							LoggerUtil.d(TAG, "Web轮询-start");
							ThirdPollingUtils.getInstance()
									.pollingThirdPayResult(cpMerchantId,
											cpPayPoint);
						}
						mDialog.dismiss();
						finish();
					}
				});
		payResultDialog.show();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// With history left, Back navigates the page and returns false without reaching super;
		// otherwise the result dialog is shown and the key event still goes on to super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (webview.canGoBack()) {
				webview.goBack();
				return false;
			} else {
				finishActivity();
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Session cookies are cleared before the given cookie is set, so only that value and
	 * persistent cookies remain for the URL; sync flushes the store.
	 */
	public void synCookies(Context context, String url, String value) {
		CookieSyncManager.createInstance(context);
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.setAcceptCookie(true);
		cookieManager.removeSessionCookie();
		cookieManager.setCookie(url, value);
		CookieSyncManager.getInstance().sync();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {

		// The WebView is null when onCreate rejected the URL, hence the check.
		if (webview != null) {
			webview.removeAllViews();
			webview.destroy();
		}
		// Dismissed here so the dialog window does not outlive the activity.
		if (payResultDialog != null && payResultDialog.isShowing()) {
			payResultDialog.dismiss();
		}
		super.onDestroy();
	}

	class YayaPayJavaScriptInterface {

		MyThirdRechargeActivity activity;

		YayaPayJavaScriptInterface(MyThirdRechargeActivity activity) {
			this.activity = activity;
		}

		@JavascriptInterface
		public void closeRechargeView(String isflag) {
			LoggerUtil.d(activity.TAG, "js关闭回调成功" + isflag);
			// Any value other than "1", including null, is treated as a user cancel and reported
			// with result 2; "1" is ignored.
			if (!(isflag != null && isflag.equals("1"))) {
				DealCallBack obj_deal = new DealCallBack();
				isWeiXinExit = true;
				obj_deal.setResult(2);
				obj_deal.setMsg("您已经取消支付.");
				EventBus.getDefault().post(obj_deal);
				finish();
			}

		}

		@JavascriptInterface
		public void weiXinCallBack(String jsonObj) {
			String js_web = null;
			try {
				// If decryption throws, js_web stays null and the method returns without reporting
				// anything.
				js_web = PayDataCodec.decrypt(jsonObj);
				LoggerUtil.d(activity.TAG, "js_web=" + js_web);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			String type = null;
			String value = null;
			if (StringUtils.isNotEmpty(js_web)) {
				// Splits at the first "|" only: for "2|{json}" the type is "2" and the value is
				// the JSON, even if the JSON itself contains "|".
				int index_before = js_web.indexOf("|");
				if (index_before != -1) {
					// 格式为 "类型|数据"
					type = js_web.substring(0, index_before);
					value = js_web.substring(index_before + 1);
					LoggerUtil
							.d(activity.TAG, "type=" + type + ",value=" + value);
					if (StringUtils.isNotEmpty(type) && type.equals("1")
							&& StringUtils.isNotEmpty(value)) {
						try {
							// 判断是否安装了微信客户端
							if (!TelephonyUtil.isInstalledPackage(activity,
									"com.tencent.mm")) {
								DealCallBack obj_deal = new DealCallBack();
								isWeiXinExit = true;
								obj_deal.setResult(5);
								obj_deal.setMsg("未安装微信客户端.");
								EventBus.getDefault().post(obj_deal);
								finish();
								return;
							}
							final WeiXinCallBackObj obj_weiXinCallBackObj = gson
									.fromJson(value, WeiXinCallBackObj.class);
							if (obj_weiXinCallBackObj != null) {
								LoggerUtil.d(activity.TAG, "解析后：微信weiXinCallBackObj="
										+ obj_weiXinCallBackObj.toString());
								final String agentId = obj_weiXinCallBackObj
										.getAgentId();
								final String billNo = obj_weiXinCallBackObj
										.getTransactionId();
								final String token = obj_weiXinCallBackObj
										.getToken();
								// Posted to the main thread, where the Heepay plugin is started
								// with this activity.
								mHandler.post(new Runnable() {
									@Override
									public void run() {
										startHeepayServiceJar(token, agentId,
												billNo);
									}
								});

							} else {
								DealCallBack obj_deal = new DealCallBack();
								isWeiXinExit = true;
								obj_deal.setResult(1);
								obj_deal.setMsg(lostMsg);
								EventBus.getDefault().post(obj_deal);
								finish();
							}
						} catch (Exception e) {
							DealCallBack obj_deal = new DealCallBack();
							isWeiXinExit = true;
							obj_deal.setResult(1);
							obj_deal.setMsg(lostMsg);
							EventBus.getDefault().post(obj_deal);
							finish();
							return;
						}
					}// 支付宝请求接口
					else if (StringUtils.isNotEmpty(type) && type.equals("2")
							&& StringUtils.isNotEmpty(value)) {
						try {
							final RechargeOrderResp resp = gson.fromJson(value,
									RechargeOrderResp.class);
							if (resp != null) {
								LoggerUtil.d(activity.TAG,
										"解析后：支付宝rechargeOrder Resp="
												+ resp.toString());
								Long result = resp.getResult();
								String msg = resp.getMsg();
								// Only a server result of 0 or 1 lets the Alipay payment start;
								// any other value, or null, is reported as a failure.
								if (result != null
										&& (result.equals(0L) || result.equals(1L))) {
									mHandler.post(new Runnable() {
										@Override
										public void run() {
											rechargeByAlipay(resp);
										}
									});
								} else {
									DealCallBack obj_deal = new DealCallBack();
									isWeiXinExit = true;
									obj_deal.setResult(1);
									obj_deal.setMsg(lostMsg);
									EventBus.getDefault().post(obj_deal);
									finish();
								}
							} else {
								DealCallBack obj_deal = new DealCallBack();
								isWeiXinExit = true;
								obj_deal.setResult(1);
								obj_deal.setMsg(lostMsg);
								EventBus.getDefault().post(obj_deal);
								finish();
							}
						} catch (Exception e) {
							DealCallBack obj_deal = new DealCallBack();
							isWeiXinExit = true;
							obj_deal.setResult(1);
							obj_deal.setMsg(lostMsg);
							EventBus.getDefault().post(obj_deal);
							finish();
							return;
						}
					}
				} else {
					// A decrypted string with no "|" separator is treated as a failure.
					DealCallBack obj_deal = new DealCallBack();
					isWeiXinExit = true;
					obj_deal.setResult(1);
					obj_deal.setMsg(lostMsg);
					EventBus.getDefault().post(obj_deal);
					finish();
				}
			}
		}
	}

	/**
	 * Created during field initialisation on the main thread. It runs the Runnables posted by the
	 * bridge and receives the SDK_PAY_FLAG message sent by the Alipay thread.
	 */
	public Handler mHandler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			Log.d(TAG, "支付宝充值返回结果：" + msg.what);
			switch (msg.what) {
			case SDK_PAY_FLAG: {
				PayResult payResult = new PayResult((String) msg.obj);
				String resultInfo = payResult.getResult();
				String resultStatus = payResult.getResultStatus();
				// resultStatus 为“9000”时进入结果确认
				if (TextUtils.equals(resultStatus, "9000")) {
					LoggerUtil.d(TAG, "支付宝轮询-start");
					isWeiXinExit = false;
					finishActivity();
				} else if (TextUtils.equals(resultStatus, "8000")) {
					isWeiXinExit = false;
					finishActivity();
				}
				// 用户取消支付
				else if (TextUtils.equals(resultStatus, "6001")) {
					LoggerUtil.d(TAG, "支付宝轮询-cancel");
					isWeiXinExit = true;
					DealCallBack obj_deal = new DealCallBack();
					obj_deal.setMsg("您已经取消支付.");
					obj_deal.setResult(2);
					EventBus.getDefault().post(obj_deal);
					finish();

				} else {
					isWeiXinExit = true;
					LoggerUtil.d(TAG, "支付宝" + lostMsg);
					DealCallBack obj_deal = new DealCallBack();
					String memo = payResult.getMemo();
					if (StringUtils.isEmpty(memo)) {
						memo = lostMsg;
					}
					obj_deal.setMsg(memo);
					obj_deal.setResult(1);
					EventBus.getDefault().post(obj_deal);
					finish();
				}
				break;
			}
			}

		};
	};

	/**
	 * All three values must be non-empty. For token "t", agent "a" and bill "b", the plugin
	 * receives "t,a,b,30".
	 */
	final void startHeepayServiceJar(String token, String agentId, String billNo) {
		LoggerUtil.d(TAG, "tokenid=" + token);
		LoggerUtil.d(TAG, "agentId=" + agentId);
		LoggerUtil.d(TAG, "billNo=" + billNo);
		if (StringUtils.isNotEmpty(token) && StringUtils.isNotEmpty(agentId)
				&& StringUtils.isNotEmpty(billNo)) {
			StringBuffer args = new StringBuffer();
			args.append(token).append(",").append(agentId).append(",")
					.append(billNo).append(",").append(_payType);
			String result = args.toString();
			HeepayPlugin.pay(this, result);
		} else {
			DealCallBack obj_deal = new DealCallBack();
			isWeiXinExit = true;
			obj_deal.setResult(1);
			obj_deal.setMsg(lostMsg);
			EventBus.getDefault().post(obj_deal);
			finish();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		LoggerUtil.e(TAG, "微信=requestCode=" + requestCode + "resultCode="
				+ resultCode);
		// 汇付宝支付插件返回的结果码
		if (resultCode == 4128) {
			setPayResultInfo(data);
		}
	}

	private void setPayResultInfo(Intent data) {
		DealCallBack obj_deal = new DealCallBack();
		String respCode = data.getExtras().getString("respCode");
		LoggerUtil.d(TAG, "respCode:" + respCode);
		// "01" starts the polling dialog only when cpMerchantId is set. "01" without a merchant id
		// skips the "00" and "-1" checks and ends in the last branch as result 3.
		if (StringUtils.isNotEmpty(respCode) && respCode.equals("01")
				&& StringUtils.isNotEmpty(cpMerchantId)) {
			LoggerUtil.d(TAG, "微信轮询-start");
			isWeiXinExit = false;
			finishActivity();
		} else if ("00".equals(respCode)) {
			isWeiXinExit = true;
			obj_deal.setResult(1);
			obj_deal.setMsg(lostMsg);
			EventBus.getDefault().post(obj_deal);
			finish();
		} else if (StringUtils.isNotEmpty(respCode) && respCode.equals("-1")) {
			isWeiXinExit = true;
			obj_deal.setResult(1);
			obj_deal.setMsg(lostMsg);
			EventBus.getDefault().post(obj_deal);
			finish();
		} else {
			isWeiXinExit = true;
			obj_deal.setResult(3);
			obj_deal.setMsg("数据异常");
			EventBus.getDefault().post(obj_deal);
			finish();
		}
	}

	/**
	 * 启动支付宝 选择支付宝支付
	 */
	final void rechargeByAlipay(RechargeOrderResp rechargeOrderresp) {

		try {
			String orderInfo = getAlipayOrderInfo(rechargeOrderresp);
			// The order string is signed with the key carried in the server response, not with a
			// key held by the app.
			String sign = sign(orderInfo,
					rechargeOrderresp.getMerchantPublicCert());
			Log.v("sign:", sign);
			// 仅需对sign 做URL编码
			String encodeSign = URLEncoder.encode(sign);

			// Gives the full request: the order pairs, then &sign="…", then &sign_type="RSA".
			final String signedOrderInfo = orderInfo + "&sign=\""
					+ encodeSign + "\"&" + this.getSignType();
			Log.v("orderInfo:", signedOrderInfo);
			// PayTask.pay blocks until the Alipay flow returns, so it runs on a new thread; its
			// raw result string goes back to mHandler as an SDK_PAY_FLAG message.
			Runnable payRunnable = new Runnable() {
				@Override
				public void run() {
					PayTask alipay = new PayTask(MyThirdRechargeActivity.this);
					// 调用支付接口
					String result = alipay.pay(signedOrderInfo);
					LoggerUtil.d(TAG, "支付宝结果result=" + result);
					Message msg = new Message();
					msg.what = SDK_PAY_FLAG;
					msg.obj = result;
					mHandler.sendMessage(msg);
				}
			};

			// 在子线程中调用支付接口
			Thread payThread = new Thread(payRunnable);
			payThread.start();
		} catch (Exception e) {
			e.printStackTrace();
			LoggerUtil.d(TAG, "支付宝异常");
			isWeiXinExit = true;
			DealCallBack obj_deal = new DealCallBack();
			obj_deal.setMsg("数据异常");
			obj_deal.setResult(3);
			EventBus.getDefault().post(obj_deal);
			finish();
		}

	}

	/**
	 * Builds key="value" pairs joined by "&". Subject and body both use the order description, and
	 * only the two URL values are URL-encoded.
	 */
	private String getAlipayOrderInfo(RechargeOrderResp rechargeOrderresp) {
		StringBuilder builder = new StringBuilder();
		builder.append("partner=" + "\""
				+ rechargeOrderresp.getMerchantId() + "\"");
		builder.append("&out_trade_no=" + "\""
				+ rechargeOrderresp.getTransactionId() + "\"");
		builder.append("&subject=" + "\""
				+ rechargeOrderresp.getMerchantOrderDesc() + "\"");
		builder.append("&body=" + "\""
				+ rechargeOrderresp.getMerchantOrderDesc() + "\"");
		builder.append("&total_fee=" + "\""
				+ rechargeOrderresp.getMerchantOrderAmt() + "\"");
		builder.append("&notify_url=" + "\""
				+ URLEncoder.encode(rechargeOrderresp.getNotifyUrl()) + "\"");
		// From here on, each value's closing quote is written at the start of the next append,
		// which yields &service="mobile.securitypay.pay"&_input_charset="UTF-8" and so on.
		builder.append("&service=\"mobile.securitypay.pay");
		builder.append("\"&_input_charset=\"UTF-8");
		builder.append("\"&return_url=\"" + URLEncoder.encode("http://m.alipay.com"));
		builder.append("\"&payment_type=\"1");
		builder.append("\"&seller_id=\"" + rechargeOrderresp.getSellerId());
		builder.append("\"&it_b_pay=\"" + rechargeOrderresp.getTransTimeout()
				+ "\"");
		return new String(builder);
	}

	/**
	 * 获取签名方式
	 */
	String getSignType() {
		// Appended verbatim after the signature, so the quotes are part of the returned text.
		return "sign_type=\"RSA\"";
	}

	String getCharset() {
		// Returns the charset pair in the same quoted key="value" form as the order fields.
		return "charset=\"utf-8\"";
	}

	/**
	 * sign the order info.
	 */
	public String sign(String ordertInfo, String merchantPublicKey) {
		// Returns whatever SignUtils produces for the given order text and key; rechargeByAlipay
		// URL-encodes it afterwards.
		return SignUtils.sign(ordertInfo, merchantPublicKey);
	}

}
