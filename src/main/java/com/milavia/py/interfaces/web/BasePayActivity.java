/*
 * Takes a server order response delivered over EventBus and turns it into a payment. It decodes
 * the payload and dispatches on its type prefix to one of four paths: the Heepay plugin, the
 * Alipay SDK, a web recharge activity, or an immediate result dialog with polling. Every failure
 * becomes a DealCallBack event carrying cpMerchantId, a numeric result and a message. The
 * lifecycle callbacks set isReceiveResult, which decides whether a response is acted on.
 * notGoPollingState decides whether confirming the result dialog starts ThirdPollingUtils polling.
 * Alipay results come back through mHandler and Heepay results through onActivityResult.
 */
package com.milavia.py.interfaces.web;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.android.app.lib.PayResult;
import com.alipay.android.app.lib.SignUtils;
import com.alipay.sdk.app.PayTask;
import com.milavia.py.interfaces.crypto.PayDataCodec;
import com.milavia.py.interfaces.constant.Constant;
import com.milavia.py.interfaces.dialog.PayResultDialog;
import com.milavia.py.interfaces.http.protocol.DealCallBack;
import com.milavia.py.interfaces.http.protocol.PayGoOrderResp;
import com.milavia.py.interfaces.http.protocol.RechargeOrderResp;
import com.milavia.py.interfaces.http.protocol.ShowResultDialogEvent;
import com.milavia.py.interfaces.http.protocol.WeiXinCallBackObj;
import com.milavia.py.interfaces.logic.listener.OnDialogClickListener;
import com.milavia.py.interfaces.util.LoggerUtil;
import com.milavia.py.interfaces.util.StringUtils;
import com.milavia.py.interfaces.util.TelephonyUtil;
import com.milavia.py.interfaces.util.ThirdPollingUtils;
import com.google.gson.Gson;
import com.heepay.plugin.api.HeepayPlugin;
import com.my.de.greenrobot.event.EventBus;

import java.net.URLEncoder;

public class BasePayActivity extends Activity {
	String TAG = "BaseActivity";
	/**
	 * Order id of the current order. It is copied from each response before the resume check, so
	 * callbacks, dialogs and polling refer to the latest order even when that response is
	 * otherwise ignored.
	 */
	String cpMerchantId = null;
	/**
	 * Sent to Heepay as the fourth comma-separated field of the pay string.
	 */
	private String _payType = "30";
	private Gson gson = new Gson();
	/**
	 * True only between onResume and onPause. A response that arrives while the activity is paused
	 * only updates the ids and is then dropped.
	 */
	private Boolean isReceiveResult = false;
	private PayResultDialog payResultDialog = null;
	/**
	 * Read when the result dialog is clicked: false starts polling. Failure paths set it true;
	 * Alipay statuses "9000"/"8000" and respCode "01" set it false before the dialog is shown.
	 */
	Boolean notGoPollingState = false;// 默认是去to轮询。
	/**
	 * Default failure message, always paired with result 1.
	 */
	String lostMsg = "支付失败.";

	/**
	 * Forwarded unchanged to PayResultDialog, ShowResultDialogEvent and the recharge activity
	 * intent.
	 */
	Boolean isTypePhone;
	/**
	 * Pay point of the current order, sent with cpMerchantId to polling and to the recharge
	 * activity.
	 */
	String goodsId;
	

	@Override
	protected void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The method-name argument subscribes onPayGoOrderResp-prefixed methods; the MainThread
		// suffix below makes EventBus deliver responses on the main thread, so the UI work in the
		// handler needs no extra hop.
		EventBus.getDefault().register(this, "onPayGoOrderResp");
	};

	/**
	 * Validates the response, decodes jsonObj, then splits it at the first pipe into a type and a
	 * value. Type 1 pays through Heepay, 2 through the Alipay SDK, 3 opens
	 * MyThirdRechargeActivity, and 4 shows the result and polls at once.
	 */
	public void onPayGoOrderRespMainThread(PayGoOrderResp payGoOrderResp) {
		// 记录CPmerchantId
		cpMerchantId = payGoOrderResp.getUserOrderId();
		// 记录CPPAYPOINT--goodsId
		goodsId = payGoOrderResp.getGoodsId();

		// The ids above are stored first, so a result delivered after resuming still names this
		// order.
		if (!isReceiveResult) {
			LoggerUtil.d(TAG, "PayGoOrderResp:isReceiveResult-已经执行了onPause()");
			return;
		}

		LoggerUtil.d(TAG, "PayGoOrderResp:" + payGoOrderResp);
		// A missing or non-OK result posts result 3 with the server's message, or a generic
		// server-failure message when that is empty.
		if (payGoOrderResp == null || payGoOrderResp.getResult() == null || !(payGoOrderResp.getResult().equals(Constant.RESULT_OK))) {
			DealCallBack dealCallBack = new DealCallBack();
			notGoPollingState = true;
			dealCallBack.setResult(3);
			String msg = payGoOrderResp.getMsg();
			dealCallBack.setCpMerchantId(cpMerchantId);
			if (StringUtils.isNotEmpty(msg)) {
				dealCallBack.setMsg(msg);
			} else {
				dealCallBack.setMsg("请求服务端失败.");
			}
			EventBus.getDefault().post(dealCallBack);
			return;
		}
		String jsonObj = payGoOrderResp.getJsonObj();
		// ///////解码//////////////
		try {
			String cardTypeText = payGoOrderResp.getCardType();
			// cardType "43" keeps jsonObj as received; any other value, including null, is
			// decrypted. A non-numeric cardType throws here and is reported like a decrypt
			// failure, with result 1.
			if (cardTypeText != null && 43 == Integer.valueOf(cardTypeText)) {
				// 不解码
			} else {
				jsonObj = PayDataCodec.decrypt(jsonObj);
			}

		} catch (Exception e) {
			e.printStackTrace();
			jsonObj = null;
			DealCallBack dealCallBack = new DealCallBack();
			notGoPollingState = true;
			dealCallBack.setResult(1);
			dealCallBack.setMsg(lostMsg);
			dealCallBack.setCpMerchantId(cpMerchantId);
			EventBus.getDefault().post(dealCallBack);
			return;
		}

		// An empty decoded payload ends the method without posting any callback.
		if (StringUtils.isNotEmpty(jsonObj)) {
			// Only the first pipe splits. For example "2|{...}" gives type "2" and the JSON value,
			// and any later pipes stay inside the value. A type other than 1 to 4, or an empty
			// value, matches no branch and posts nothing.
			int local = jsonObj.indexOf("|");
			if (local != -1) {
				String typeText = jsonObj.substring(0, local);
				String value = jsonObj.substring(local + 1);
				LoggerUtil.d(TAG, "BaseActivity:type=" + typeText + ",value=" + value);
				// Type 1 needs the WeChat client package installed before the value is parsed as
				// WeiXinCallBackObj.
				if (StringUtils.isNotEmpty(typeText) && typeText.equals("1") && StringUtils.isNotEmpty(value)) {
					// 微信app
					try {
						// 1. 首先判断用户是否安装微信，没有安装，则返回未安装微信。
						if (TelephonyUtil.isInstalledPackage(BasePayActivity.this, "com.tencent.mm")) {
							WeiXinCallBackObj payData = gson.fromJson(value, WeiXinCallBackObj.class);
							if (payData != null) {
								LoggerUtil.d(TAG, "解析后：微信weiXinCallBackObj=" + payData.toString());
								final String agentId = payData.getAgentId();
								final String transactionId = payData.getTransactionId();
								final String token = payData.getToken();
								// post runs the Runnable directly on the main looper after this
								// handler returns; handleMessage is not involved.
								mHandler.post(new Runnable() {
									@Override
									public void run() {
										startHeepayServiceJar(token, agentId, transactionId);
									}
								});
							} else {
								DealCallBack dealCallBack = new DealCallBack();
								notGoPollingState = true;
								dealCallBack.setResult(1);
								dealCallBack.setMsg(lostMsg);
								dealCallBack.setCpMerchantId(cpMerchantId);
								EventBus.getDefault().post(dealCallBack);
							}
						} else {
							DealCallBack dealCallBack = new DealCallBack();
							notGoPollingState = true;
							// Result 5 marks the missing WeChat client, separate from the generic
							// failure code 1.
							dealCallBack.setResult(5);
							dealCallBack.setMsg("未安装微信客户端.");
							dealCallBack.setCpMerchantId(cpMerchantId);
							EventBus.getDefault().post(dealCallBack);
						}
					} catch (Exception e) {
						DealCallBack dealCallBack = new DealCallBack();
						notGoPollingState = true;
						dealCallBack.setResult(1);
						dealCallBack.setMsg(lostMsg);
						dealCallBack.setCpMerchantId(cpMerchantId);
						EventBus.getDefault().post(dealCallBack);
					}
				} else if (StringUtils.isNotEmpty(typeText) && typeText.equals("2") && StringUtils.isNotEmpty(value)) {
					// 支付宝
					try {
						RechargeOrderResp rechargeOrderResp = gson.fromJson(value, RechargeOrderResp.class);

						if (rechargeOrderResp != null) {
							LoggerUtil.d(TAG, "解析后：支付宝rechargeOrder Resp=" + rechargeOrderResp.toString());

							Long result = rechargeOrderResp.getResult();
							rechargeOrderResp.getMsg();
							// Only server results 0 or 1 go on to the SDK; any other value,
							// including null, posts result 1.
							if (result != null && ((result.equals(0L)) || (result.equals(1L)))) {
								// 更新UI
								mHandler.post(new Runnable() {
									@Override
									public void run() {
										// rechargeByAlipay starts on the main thread and itself
										// moves the blocking SDK call to a worker thread.
										rechargeByAlipay(rechargeOrderResp);

									}
								});
							} else {
								DealCallBack dealCallBack = new DealCallBack();
								notGoPollingState = true;
								dealCallBack.setResult(1);
								dealCallBack.setMsg(lostMsg);
								dealCallBack.setCpMerchantId(cpMerchantId);
								EventBus.getDefault().post(dealCallBack);
							}
						} else {
							DealCallBack dealCallBack = new DealCallBack();
							notGoPollingState = true;
							dealCallBack.setResult(1);
							dealCallBack.setMsg(lostMsg);
							dealCallBack.setCpMerchantId(cpMerchantId);
							EventBus.getDefault().post(dealCallBack);
						}
					} catch (Exception e) {
						DealCallBack dealCallBack = new DealCallBack();
						notGoPollingState = true;
						dealCallBack.setResult(1);
						dealCallBack.setMsg(lostMsg);
						dealCallBack.setCpMerchantId(cpMerchantId);
						EventBus.getDefault().post(dealCallBack);
					}
				} else if (StringUtils.isNotEmpty(typeText) && typeText.equals("3") && StringUtils.isNotEmpty(value)) {
					// 微信H5支付-不用轮询。

					try {
						// Type 3 also requires WeChat, but the token is passed as the URL of the
						// recharge activity, and this activity starts no polling for it.
						if (TelephonyUtil.isInstalledPackage(BasePayActivity.this, "com.tencent.mm")) {
							WeiXinCallBackObj WeiXinCallBackObj = gson.fromJson(value, WeiXinCallBackObj.class);
							if (WeiXinCallBackObj != null) {
								LoggerUtil.d(TAG, "解析后：微信weiXinCallBackObj=" + WeiXinCallBackObj.toString());
								final String token = WeiXinCallBackObj.getToken();

								if (StringUtils.isNotEmpty(token)) {
									Intent intent = new Intent(this, MyThirdRechargeActivity.class);
									intent.putExtra("MERCHANTID", cpMerchantId);
									intent.putExtra("URL", token);
									intent.putExtra("CPPAYPOINT", goodsId);
									intent.putExtra("isTypePhone", isTypePhone);
									intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									startActivity(intent);

								} else {
									DealCallBack dealCallBack = new DealCallBack();
									notGoPollingState = true;
									dealCallBack.setResult(1);
									dealCallBack.setMsg(lostMsg);
									dealCallBack.setCpMerchantId(cpMerchantId);
									EventBus.getDefault().post(dealCallBack);
								}
							} else {
								DealCallBack dealCallBack = new DealCallBack();
								notGoPollingState = true;
								dealCallBack.setResult(1);
								dealCallBack.setMsg(lostMsg);
								dealCallBack.setCpMerchantId(cpMerchantId);
								EventBus.getDefault().post(dealCallBack);
							}
						} else {
							DealCallBack dealCallBack = new DealCallBack();
							notGoPollingState = true;
							dealCallBack.setResult(5);
							dealCallBack.setMsg("未安装微信客户端.");
							dealCallBack.setCpMerchantId(cpMerchantId);
							EventBus.getDefault().post(dealCallBack);
						}
					} catch (Exception e) {
						DealCallBack dealCallBack = new DealCallBack();
						notGoPollingState = true;
						dealCallBack.setResult(1);
						dealCallBack.setMsg(lostMsg);
						dealCallBack.setCpMerchantId(cpMerchantId);
						EventBus.getDefault().post(dealCallBack);
					}
				} else if (StringUtils.isNotEmpty(typeText) && typeText.equals("4") && StringUtils.isNotEmpty(value)) {
					// 支付宝H5支付
					try {
						RechargeOrderResp rechargeOrderResp = gson.fromJson(value, RechargeOrderResp.class);

						if (rechargeOrderResp != null) {
							LoggerUtil.d(TAG, "解析后：支付宝rechargeOrder Resp=" + rechargeOrderResp.toString());

							Long result = rechargeOrderResp.getResult();
							rechargeOrderResp.getMsg();
							// Type 4 calls no SDK. The dialog event is posted and polling starts
							// immediately when an order id exists, without reading
							// notGoPollingState.
							if (result != null && (result.equals(0L) || result.equals(1L))) {
								ShowResultDialogEvent showResultDialogEvent = new ShowResultDialogEvent();
								showResultDialogEvent.setIsTypePhone(isTypePhone);
								EventBus.getDefault().post(showResultDialogEvent);

								// 进行轮询.
								if (StringUtils.isNotEmpty(cpMerchantId)) {
									LoggerUtil.d(TAG, "Web轮询-start");
									ThirdPollingUtils.getInstance().pollingThirdPayResult(cpMerchantId, goodsId);
								}
							} else {
								DealCallBack dealCallBack = new DealCallBack();
								notGoPollingState = true;
								// A rejected result reports the server's own message when present,
								// otherwise the generic data-error text.
								dealCallBack.setResult(3); // 服务端在做支付的过程中出现的异常，直接返回数据异常.
								String error = null;
								if (payGoOrderResp != null) {
									String rechargeError = rechargeOrderResp.getMsg();
									if (rechargeError != null) {
										error = rechargeError;
									}
								}
								if (error == null) {
									dealCallBack.setMsg("数据异常.");
								} else {
									dealCallBack.setMsg(error);
								}

								dealCallBack.setCpMerchantId(cpMerchantId);
								EventBus.getDefault().post(dealCallBack);
							}
						} else {
							DealCallBack dealCallBack = new DealCallBack();
							notGoPollingState = true;
							dealCallBack.setResult(1);
							dealCallBack.setMsg(lostMsg);
							dealCallBack.setCpMerchantId(cpMerchantId);
							EventBus.getDefault().post(dealCallBack);
						}
					} catch (Exception e) {
						DealCallBack dealCallBack = new DealCallBack();
						notGoPollingState = true;
						dealCallBack.setResult(1);
						dealCallBack.setMsg(lostMsg);
						dealCallBack.setCpMerchantId(cpMerchantId);
						EventBus.getDefault().post(dealCallBack);
					}
				}
			} else {
				// Reached only when the decoded payload contains no pipe separator.
				DealCallBack dealCallBack = new DealCallBack();
				notGoPollingState = true;
				dealCallBack.setResult(1);
				dealCallBack.setMsg(lostMsg);
				dealCallBack.setCpMerchantId(cpMerchantId);
				EventBus.getDefault().post(dealCallBack);
			}
		}
	};

	// 支付宝进行充值
	private static final int SDK_PAY_FLAG = 1;
	/**
	 * Created with the activity on the main thread, so it runs on the main looper. It receives
	 * SDK_PAY_FLAG messages from the Alipay worker thread and also runs the Runnables posted
	 * above.
	 */
	public Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			LoggerUtil.d(TAG, "支付宝充值返回结果：" + msg.what);
			switch (msg.what) {
			case SDK_PAY_FLAG: {
				// PayResult parses the raw SDK string, and its resultStatus picks the branch.
				PayResult payResult = new PayResult((String) msg.obj);
				payResult.getResult();

				String resultStatus = payResult.getResultStatus();
				// "9000" and "8000" are handled alike: polling is enabled and the result dialog is
				// shown, so polling begins only after the user clicks it.
				if (TextUtils.equals(resultStatus, "9000")) {
					LoggerUtil.d(TAG, "支付宝轮询-start");
					notGoPollingState = false;
					finishActivity();
				} else if (TextUtils.equals(resultStatus, "8000")) {
					notGoPollingState = false;
					finishActivity();
				} else if (TextUtils.equals(resultStatus, "6001")) {
					LoggerUtil.d(TAG, "支付宝轮询-cancel");
					notGoPollingState = true;
					DealCallBack dealCallBack = new DealCallBack();
					String failMsg = "您已经取消支付.";
					dealCallBack.setMsg(failMsg);
					dealCallBack.setCpMerchantId(cpMerchantId);
					dealCallBack.setResult(2); // result=2,取消支付。
					EventBus.getDefault().post(dealCallBack);
				} else {
					notGoPollingState = true;
					LoggerUtil.d(TAG, "支付宝" + lostMsg);

					DealCallBack dealCallBack = new DealCallBack();
					dealCallBack.setCpMerchantId(cpMerchantId);
					String failMsg = payResult.getMemo();
					if (StringUtils.isEmpty(failMsg)) {
						dealCallBack.setMsg(lostMsg);
					} else {
						dealCallBack.setMsg(failMsg);
					}
					dealCallBack.setResult(1);
					EventBus.getDefault().post(dealCallBack);
				}
				break;
			}
			default:
				break;
			}
		};
	};

	/**
	 * The click listener posts ShowResultDialogEvent only when the dialog reports true, then polls
	 * if an order id exists and notGoPollingState is false at click time, then dismisses the
	 * dialog.
	 */
	final void finishActivity() {
		payResultDialog = new PayResultDialog(BasePayActivity.this, isTypePhone, new OnDialogClickListener() {
			@Override
			public void onDialogClick(Dialog dialog, boolean result) {
				if (result) {
					ShowResultDialogEvent showResultDialogEvent = new ShowResultDialogEvent();
					showResultDialogEvent.setIsTypePhone(isTypePhone);
					EventBus.getDefault().post(showResultDialogEvent);
				}
				if (StringUtils.isNotEmpty(cpMerchantId) && !notGoPollingState) {
					LoggerUtil.d(TAG, "Web轮询-start");
					ThirdPollingUtils.getInstance().pollingThirdPayResult(cpMerchantId, goodsId);
				}
				dialog.dismiss();
			}
		});
		// The reference is kept so onDestroy can dismiss a dialog that is still showing.
		payResultDialog.show();
	}

	@Override
	protected void onResume() {
		super.onResume();
		isReceiveResult = true;
		LoggerUtil.d(TAG, "onResume()onResume()");
	}

	@Override
	protected void onPause() {
		super.onPause();
		isReceiveResult = false;
		LoggerUtil.d(TAG, "onPause()onPause()");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// unregister event bus
		EventBus.getDefault().unregister(this);
		// Dismissing here avoids a window leaked past the activity's destruction.
		if (payResultDialog != null && payResultDialog.isShowing()) {
			payResultDialog.dismiss();
		}
	}

	// 启动xx支付服务
	final void startHeepayServiceJar(String tokenid, String agentId, String billNo) {
		// Calls the plugin only when all three values are non-empty. The plugin gets them as one
		// string, e.g. token,agent,bill,30, and replies through onActivityResult. agentId must be
		// numeric for parseInt to succeed.
		LoggerUtil.d(TAG, "tokenid=" + tokenid);
		LoggerUtil.d(TAG, "agentId=" + agentId);
		LoggerUtil.d(TAG, "billNo=" + billNo);
		if (StringUtils.isNotEmpty(tokenid) && StringUtils.isNotEmpty(agentId) && StringUtils.isNotEmpty(billNo)) {

			Bundle loParams = new Bundle();
			loParams.putString("tid", tokenid);
			loParams.putInt("aid", Integer.parseInt(agentId));
			loParams.putString("bn", billNo);
			HeepayPlugin.pay(this, tokenid + "," + agentId + "," + billNo + "," + _payType);
		} else {
			DealCallBack dealCallBack = new DealCallBack();
			notGoPollingState = true;
			dealCallBack.setResult(1);
			dealCallBack.setMsg(lostMsg);
			dealCallBack.setCpMerchantId(cpMerchantId);
			EventBus.getDefault().post(dealCallBack);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		LoggerUtil.e(TAG, "微信=" + "requestCode=" + requestCode + "resultCode=" + resultCode);
		// Only resultCode 4128 is processed; every other result is just logged.
		if (resultCode == 4128) {
			setPayResultInfo(data);
		}
	};

	/**
	 * respCode "01" with an order id enables polling and shows the dialog, and "00" and "-1" post
	 * result 1. Anything else, including a missing code or "01" without an order id, posts result
	 * 3.
	 */
	private void setPayResultInfo(Intent data) {
		DealCallBack dealCallBack = new DealCallBack();
		dealCallBack.setCpMerchantId(cpMerchantId);

		// Expects both the intent and its extras to be present.
		Bundle bundle = data.getExtras();
		String res = bundle.getString("respCode");
		LoggerUtil.d(TAG, "respCode:" + res);
		if (StringUtils.isNotEmpty(res) && (res.equals("01")) && StringUtils.isNotEmpty(cpMerchantId)) {
			LoggerUtil.d(TAG, "微信轮询-start");
			notGoPollingState = false;
			finishActivity();
		} else if ("00".equals(res)) {
			notGoPollingState = true;
			dealCallBack.setResult(1);
			dealCallBack.setMsg(lostMsg);
			EventBus.getDefault().post(dealCallBack);
		} else if (StringUtils.isNotEmpty(res) && res.equals("-1")) {
			notGoPollingState = true;
			dealCallBack.setResult(1);
			dealCallBack.setMsg(lostMsg);
			EventBus.getDefault().post(dealCallBack);
		} else {
			notGoPollingState = true;
			dealCallBack.setResult(3); // 服务端在做支付的过程中出现的异常，直接返回数据异常.
			dealCallBack.setMsg("数据异常");
			EventBus.getDefault().post(dealCallBack);
		}
	}

	/**
	 * call alipay sdk pay. 调用SDK支付
	 * 
	 */
	final void rechargeByAlipay(final RechargeOrderResp rechargeOrderResp) {
		// Builds the order string, signs it with the certificate field from the response,
		// URL-encodes only the signature, and appends sign and sign_type. Any exception before the
		// thread starts posts result 3 and finishes the activity.
		try {
			String orderInfo = getAlipayOrderInfo(rechargeOrderResp);

			String merchantPublicKey = rechargeOrderResp.getMerchantPublicCert();

			String sign = sign(orderInfo, merchantPublicKey);

			LoggerUtil.v("sign:", sign);

			sign = URLEncoder.encode(sign);

			/**
			 * 仅需对sign 做URL编码
			 */
			final String payInfo = orderInfo + "&sign=\"" + sign + "\"&" + getSignType();

			LoggerUtil.v("orderInfo:", payInfo);

			// PayTask.pay blocks until the Alipay flow ends, so it runs on its own thread. The raw
			// result returns to the main thread as an SDK_PAY_FLAG message on mHandler.
			Runnable payRunnable = new Runnable() {

				@Override
				public void run() {
					// 构造PayTask 对象
					PayTask alipay = new PayTask(BasePayActivity.this);
					// 调用支付接口
					String result = alipay.pay(payInfo);

					LoggerUtil.d(TAG, "支付宝结果result=" + result);
					Message msg = new Message();
					msg.what = SDK_PAY_FLAG;
					msg.obj = result;
					mHandler.sendMessage(msg);
				}
			};
			Thread payThread = new Thread(payRunnable);
			payThread.start();

		} catch (Exception e) {
			e.printStackTrace();
			LoggerUtil.d(TAG, "支付宝异常");
			notGoPollingState = true;
			DealCallBack dealCallBack = new DealCallBack();
			dealCallBack.setCpMerchantId(cpMerchantId);
			dealCallBack.setMsg("数据异常");
			dealCallBack.setResult(3); // 服务端在做支付的过程中出现的异常，直接返回数据异常.
			EventBus.getDefault().post(dealCallBack);
			// Only this local error path closes the activity; the other failure paths leave it
			// open.
			this.finish();
		}
	}

	/**
	 * create the order info. 返回订单信息
	 * 
	 */
	private String getAlipayOrderInfo(RechargeOrderResp rechargeOrderResp) {
		// Joins key="value" pairs with &. Values are inserted as-is, so a null field becomes the
		// text null. notify_url and return_url are URL-encoded, and a null notify URL throws,
		// which rechargeByAlipay reports as a data error.
		StringBuilder order = new StringBuilder();
		/**
		 * 签约合作者身份ID
		 */
		order.append("partner=\"" + rechargeOrderResp.getMerchantId() + "\"");

		/**
		 * 商户网站唯一订单号
		 */
		order.append("&out_trade_no=\"" + rechargeOrderResp.getTransactionId() + "\"");

		/**
		 * 商品名称
		 */
		order.append("&subject=\"" + rechargeOrderResp.getMerchantOrderDesc() + "\"");

		/**
		 * 商品详情
		 */
		order.append("&body=\"" + rechargeOrderResp.getMerchantOrderDesc() + "\"");

		/**
		 * 商品金额
		 */
		order.append("&total_fee=\"" + rechargeOrderResp.getMerchantOrderAmt() + "\"");

		/**
		 * 服务器异步通知页面路径
		 */
		order.append("&notify_url=\"" + URLEncoder.encode(rechargeOrderResp.getNotifyUrl()) + "\"");

		/**
		 * 接口名称， 固定值
		 */
		order.append("&service=\"mobile.securitypay.pay" + "\"");

		/**
		 * 参数编码， 固定值
		 */
		order.append("&_input_charset=\"UTF-8\"");

		order.append("&return_url=\"" + URLEncoder.encode("http://m.alipay.com") + "\"");

		/**
		 * 支付类型， 固定值
		 */
		order.append("&payment_type=\"1" + "\"");

		/**
		 * 支付宝表示
		 */
		order.append("&seller_id=" + "\"" + rechargeOrderResp.getSellerId() + "\"");

		/**
		 * 设置未付款交易的超时时间
		 */
		order.append("&it_b_pay=" + "\"" + rechargeOrderResp.getTransTimeout() + "\"");

		return new String(order);
	}

	/**
	 * get the sign type we use. 获取签名方式
	 * 
	 */
	String getSignType() {
		// Appended after the sign parameter to form the final pay string.
		return "sign_type=\"RSA\"";
	}

	/**
	 * get the characet which we use. 获取字符集
	 * 
	 */
	String getCharset() {
		return "charset=\"utf-8\"";
	}

	/**
	 * sign the order info. 对订单信息进行签名
	 * 
	 * @param content
	 *            待签名订单信息
	 */
	public String sign(String content, String merchantPublicKey) {
		// Returns the SignUtils output unchanged; rechargeByAlipay URL-encodes it before it is
		// appended.
		String sign = SignUtils.sign(content, merchantPublicKey);
		return sign;
	}
}
