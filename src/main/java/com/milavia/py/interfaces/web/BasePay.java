/*
 * Drives one payment round for a host Activity. Responses arrive as PayGoOrderResp events through
 * EventBus, but are acted on only between onResume and onPause. Each response's payload is
 * decrypted unless its card type is 43, then split at the first "|" into a channel type and a JSON
 * value. Types 1 to 4 go to the Heepay plugin, an Alipay PayTask, a web recharge Activity, or
 * direct result polling. Failures are posted as DealCallBack events with notGoPollingState set
 * true. Successful SDK payments end in finishActivity's dialog, which may start ThirdPollingUtils
 * polling for the cpMerchantId and goodsId stored from the latest response.
 */
package com.milavia.py.interfaces.web;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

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

import java.lang.ref.WeakReference;
import java.net.URLEncoder;

/**
 * Not an Activity itself: the host forwards onCreate, onResume, onPause, onActivityResult and
 * onDestroy to it. Because mHandler is created in a field initializer, an instance must be
 * constructed on a thread with a Looper, normally the main thread.
 */
public class BasePay {
	
	  String TAG = "BaseActivity";
	  String cpMerchantId = null;  //商家订单号
	  String goodsId;
	  /**
	   * Sent as the fourth comma-separated field of the payData string handed to HeepayPlugin.pay.
	   */
	  private String _payType = "30";
	  /**
	   * Held weakly so this object does not keep the Activity alive. Each use checks get() and
	   * skips Activity work once it returns null, which is always the case after onDestroy clears
	   * it.
	   */
	  WeakReference<Activity> wContext;
	  private Gson gson = new Gson();
	  private static byte[] async = new byte[0];
	  /**
	   * Starts false, so responses that arrive before the first onResume or after onPause are
	   * dropped without any event being posted.
	   */
	  private Boolean isReceiveResult = false;
	  private static final int SDK_PAY_FLAG = 1;
	  /**
	   * Set true on every failure path below and false just before finishActivity. Only the
	   * dialog's click handler reads it, to decide whether to poll.
	   */
	  Boolean notGoPollingState = false;//是否不进入轮询状态：true：不进入，false：进入
	  /**
	   * Replaced by a new dialog on each finishActivity call.
	   */
	  private PayResultDialog payResultDialog = null;
      /**
       * Default text for most failure events; it is also the Alipay fallback when the SDK returns
       * an empty memo.
       */
      String lostMsg="支付失败.";
      Boolean isTypePhone;//true:话费,false:游戏币
	
	  /**
	   * Registers under the method name "onPayGoOrderResp". With the MainThread suffix, this
	   * EventBus version delivers PayGoOrderResp events to onPayGoOrderRespMainThread on the main
	   * thread. Call this before any response can be posted.
	   */
	  public void onCreate(Bundle savedInstanceState,final Activity context) {
	         EventBus.getDefault().register(this, "onPayGoOrderResp");
	         wContext=new WeakReference<Activity>(context);
     }
	

	  /**
	   * Validates the response, records the order ids, decodes the payload and dispatches on its
	   * channel type. It returns after posting at most one failure event. An empty decoded
	   * payload, an empty value part, or an unknown type ends the method with nothing posted at
	   * all.
	   */
	  public void onPayGoOrderRespMainThread(final PayGoOrderResp payGoOrderResp) {
		  LoggerUtil.d(TAG, "PayGoOrderResp:" + payGoOrderResp);
			// Set by onResume and cleared by onPause, so responses received while the host is
			// paused are discarded.
			if(!isReceiveResult){//在onResume
				LoggerUtil.d(TAG, "PayGoOrderResp:return");
				return;//后台不作处理,释放占用资源
			}
			// A missing response, a missing result or a non-OK result all report result code 3,
			// using the server's message when it has one.
			if(payGoOrderResp == null || payGoOrderResp.getResult() == null || !payGoOrderResp.getResult().equals(Constant.RESULT_OK)){
				final DealCallBack dealCallBack=new DealCallBack();
				notGoPollingState = true;
				dealCallBack.setResult(3);
    			final String msg = payGoOrderResp != null ? payGoOrderResp.getMsg() : null;
    			dealCallBack.setCpMerchantId(cpMerchantId);
    			if(StringUtils.isNotEmpty(msg)){
    				dealCallBack.setMsg(msg);
    			}else{
    				dealCallBack.setMsg("请求服务端失败.");
    			}
    			EventBus.getDefault().post(dealCallBack);
				return;
            }
			// Overwritten on every accepted response. The Alipay handler, onActivityResult and the
			// dialog all report against whichever order arrived last.
			cpMerchantId=payGoOrderResp.getUserOrderId();
			goodsId=payGoOrderResp.getGoodsId();
			String jsonObj = payGoOrderResp.getJsonObj();
			  String decode = null;
			  try {
				  String cardType = payGoOrderResp.getCardType();
				  // Integer.valueOf throws NumberFormatException for a non-numeric card type. The
				  // catch below turns that into a result 1 failure, just like a decryption error.
				  if(cardType != null && 43 == Integer.valueOf(cardType)){
	  				  //卡类型为43时不做解密
	            	  decode = jsonObj;
	            }else{
				     decode = PayDataCodec.decrypt(jsonObj);
				  }
				  LoggerUtil.d(TAG, "BaseActivity,PayGoOrderResp=" + decode);
			   } catch (Exception e) {
				   e.printStackTrace();
				   final DealCallBack dealCallBack=new DealCallBack();
				   notGoPollingState = true;
				   dealCallBack.setResult(1);
				   dealCallBack.setMsg(lostMsg);
				   dealCallBack.setCpMerchantId(cpMerchantId);
				   EventBus.getDefault().post(dealCallBack);
				   return;
		      }
		          if(StringUtils.isNotEmpty(decode)){
		        		// Splits only at the first "|". For "2|{"a":"x|y"}", type is "2" and
		        		// typeValue is {"a":"x|y"}, so later bars stay in the value. A payload
		        		// with no bar at all is reported as a result 1 failure.
		        		int curIndex = decode.indexOf("|");
		        		String type="";
		        		String typeValue="";
		        		if(curIndex != -1){
		        			 type = decode.substring(0,curIndex);
		        			 typeValue = decode.substring(curIndex+1);
		        			 LoggerUtil.d(TAG, "BaseActivity:type=" + type + ",value=" + typeValue);
		        		}else{
		        			final DealCallBack dealCallBack=new DealCallBack();
		        			notGoPollingState = true;
					        dealCallBack.setResult(1);
		    				dealCallBack.setMsg(lostMsg);
		    				dealCallBack.setCpMerchantId(cpMerchantId);
		    				EventBus.getDefault().post(dealCallBack);
		    				return ;
		        		}
		        		
		        		// Type 1 pays through the Heepay plugin, using the token, agent id and
		        		// transaction id from the parsed WeiXinCallBackObj.
		        		if(StringUtils.isNotEmpty(type) && type.equals("1")){
		        			if(StringUtils.isNotEmpty(typeValue)){
		        			   try {
		        				   // The package check runs only while the Activity is alive. If
		        				   // it has been collected, parsing continues, and
		        				   // startHeepayServiceJar later skips the plugin call.
		        				   if (wContext.get() != null) {//微信支付
		        					   // A missing com.tencent.mm package is reported with the
		        					   // distinct result code 5 instead of the generic failure.
		        					   boolean isInstalled = TelephonyUtil.isInstalledPackage(wContext.get(), "com.tencent.mm");
		        					   if(!isInstalled){
		        						   final DealCallBack dealCallBack=new DealCallBack();
		        						   notGoPollingState = true;
		        						   dealCallBack.setResult(5);
		        						   dealCallBack.setMsg("未安装微信客户端.");
		        						   dealCallBack.setCpMerchantId(cpMerchantId);
		        						   EventBus.getDefault().post(dealCallBack);
		        						   return;
		        					   }
		        				   }
		        				   final WeiXinCallBackObj weiXinCallBackObj  = gson.fromJson(typeValue,WeiXinCallBackObj.class);
					        	   if(weiXinCallBackObj != null){
					        		   LoggerUtil.d(TAG, "解析后：微信weiXinCallBackObj=" + weiXinCallBackObj.toString());
					        		   final String agentId = weiXinCallBackObj.getAgentId();
					        		   final String transactionId = weiXinCallBackObj.getTransactionId();
					        		   final String token = weiXinCallBackObj.getToken();
					        		   
					        		   // Posted through mHandler, so the plugin is launched on the
					        		   // handler's Looper thread in a later message pass, not
					        		   // inside this event callback.
					        		   mHandler.post(new Runnable() {
											@Override
											public void run() {
												startHeepayServiceJar(token,agentId,transactionId);
											}
										});
					        		      
					        		   
		        					  
					        	   }else {
					        		   final DealCallBack dealCallBack=new DealCallBack();
					        		   notGoPollingState = true;
					        		   dealCallBack.setResult(1);
					        		   dealCallBack.setMsg(lostMsg);
					        		   dealCallBack.setCpMerchantId(cpMerchantId);
					        		   EventBus.getDefault().post(dealCallBack);
					        		   return;
					        	   }
		        			   } catch (final Exception e) {
		        				   final DealCallBack dealCallBack=new DealCallBack();
		        				   notGoPollingState = true;
					        	   dealCallBack.setResult(1);
					        	   dealCallBack.setMsg(lostMsg);
					        	   dealCallBack.setCpMerchantId(cpMerchantId);
					        	   EventBus.getDefault().post(dealCallBack);
					        	   return;
		        			   }
					        	   
		        			}
		        		}else if(StringUtils.isNotEmpty(type) && type.equals("2")){
		        			// Type 2 pays through Alipay, using a RechargeOrderResp parsed from
		        			// the value part.
		        			if(StringUtils.isNotEmpty(typeValue)){
		        				   try {
						        	   final RechargeOrderResp rechargeOrderResp  = gson.fromJson(typeValue,RechargeOrderResp.class);
						        	   if(rechargeOrderResp != null){
						        		   LoggerUtil.d(TAG, "解析后：支付宝rechargeOrder Resp=" + rechargeOrderResp.toString());
						        		   final Long result = rechargeOrderResp.getResult();
						        		   final String msg = rechargeOrderResp.getMsg();
						        		   // Server results 0 and 1 start the Alipay flow on the
						        		   // handler thread. Any other value reports a result 1
						        		   // failure.
						        		   if(result != null && result.equals(0L) || result.equals(1L)){
						        			  mHandler.post(new Runnable() {
												@Override
												public void run() {
													rechargeByAlipay(rechargeOrderResp);
												}
											});
						        			  
						        		 }else{
						        			 final DealCallBack dealCallBack=new DealCallBack();
						    				 notGoPollingState = true;
						    				 dealCallBack.setResult(1);
						    				 dealCallBack.setMsg(lostMsg);
						    				 dealCallBack.setCpMerchantId(cpMerchantId);
						    				 EventBus.getDefault().post(dealCallBack);
								        	 return;
						        		 }
						        	   }else {
						        		   final DealCallBack dealCallBack=new DealCallBack();
							    	       notGoPollingState = true;
						    	           dealCallBack.setResult(1);
						        		   dealCallBack.setMsg(lostMsg);
						       			   dealCallBack.setCpMerchantId(cpMerchantId);
						    		       EventBus.getDefault().post(dealCallBack);
								           return;
						        	   }
		        				   } catch (final Exception e) {
		        					   final DealCallBack dealCallBack=new DealCallBack();
		        					   notGoPollingState = true;
						        	   dealCallBack.setResult(1);
						        	   dealCallBack.setMsg(lostMsg);
			        				   dealCallBack.setCpMerchantId(cpMerchantId);
						        	   EventBus.getDefault().post(dealCallBack);
							           return;
		        				   }
		        			}
		        		}else if(StringUtils.isNotEmpty(type) && type.equals("3")){
		        			// Type 3 opens MyThirdRechargeActivity, passing the token as the URL
		        			// to load, together with the order id and goods id.
		        			if(StringUtils.isNotEmpty(typeValue)){
		        				
		        				try {
			        				if (wContext.get() != null) {//微信支付
			        					boolean isInstalled = TelephonyUtil.isInstalledPackage(wContext.get(), "com.tencent.mm");
			        					if(!isInstalled){//未安装微信客户端
			        						final DealCallBack dealCallBack=new DealCallBack();
			        						notGoPollingState = true; 
					        				dealCallBack.setResult(5);
					        				dealCallBack.setMsg("未安装微信客户端.");
					        				dealCallBack.setCpMerchantId(cpMerchantId);
					        				EventBus.getDefault().post(dealCallBack);
					        				return;
			        					}
			        				}
			        				final WeiXinCallBackObj weiXinCallBackObj  = gson.fromJson(typeValue,WeiXinCallBackObj.class);
						        	if(weiXinCallBackObj != null){
						        	   LoggerUtil.d(TAG, "解析后：微信weiXinCallBackObj=" + weiXinCallBackObj.toString());
						        	   final String token = weiXinCallBackObj.getToken();
						        	   // Without a token, or once the Activity is gone, the order
						        	   // is reported as a result 1 failure instead of opening the
						        	   // page.
						        	   if(StringUtils.isNotEmpty(token) && wContext.get() != null){
						        		   Intent intent=new Intent(wContext.get(), MyThirdRechargeActivity.class);
						        	       intent.putExtra("MERCHANTID", cpMerchantId);
						        	       intent.putExtra("URL", token);
						        	       intent.putExtra("CPPAYPOINT", goodsId);
						        	       intent.putExtra("isTypePhone", isTypePhone);
									       intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									       wContext.get().startActivity(intent);
						        	   }else {
						        		   final DealCallBack dealCallBack=new DealCallBack();
						        		   notGoPollingState = true;
				    				       dealCallBack.setResult(1);
						        		   dealCallBack.setMsg(lostMsg);
				        				   dealCallBack.setCpMerchantId(cpMerchantId);
				    				       EventBus.getDefault().post(dealCallBack);
				    				       return ;
						        	   }
						        	 
						        	  
						        	  
						        	}else {
						        		final DealCallBack dealCallBack=new DealCallBack();
						        		notGoPollingState = true;
			    				        dealCallBack.setResult(1);
						        		dealCallBack.setMsg(lostMsg);
				        				dealCallBack.setCpMerchantId(cpMerchantId);
			    				        EventBus.getDefault().post(dealCallBack);
			    				        return ;
						        	}
		        				}catch (final Exception e){
		        					final DealCallBack dealCallBack=new DealCallBack();
		        					notGoPollingState = true;
				    				dealCallBack.setResult(1);
				    				dealCallBack.setMsg(lostMsg);
				    				dealCallBack.setCpMerchantId(cpMerchantId);
			    				    EventBus.getDefault().post(dealCallBack);
			    				    return ;
		        				}
		        			 
		        			}
		        		}else if(StringUtils.isNotEmpty(type) && type.equals("4")){
		        			// Type 4 uses no client payment SDK: on success it asks for the result
		        			// dialog by event and starts polling at once.
		        			if(StringUtils.isNotEmpty(typeValue)){
		        				   try {
						        	   final RechargeOrderResp rechargeOrderResp  = gson.fromJson(typeValue,RechargeOrderResp.class);
						        	   if(rechargeOrderResp != null){
						        		   LoggerUtil.d(TAG, "解析后： 充值卡rechargeOrder Resp=" + rechargeOrderResp.toString());
						        		   final Long result = rechargeOrderResp.getResult();
						        		   final String msg = rechargeOrderResp.getMsg();
						        		   // Results 0 and 1 count as accepted. Other values
						        		   // report result code 3 with the server's message, or
						        		   // "数据异常." when there is none.
						        		   if(result != null && (result.equals(0L) || result.equals(1L))){
						        			 final ShowResultDialogEvent event=new ShowResultDialogEvent();
						        			 event.setIsTypePhone(isTypePhone);
						        			 EventBus.getDefault().post(event);
						        		   	 
						        		   	  // Polling here does not consult notGoPollingState.
						        		   	  // It needs only a non-empty order id.
						        		   	  if(StringUtils.isNotEmpty(cpMerchantId)){
					        					  	LoggerUtil.d(TAG,"Web轮询-start");
		      							        ThirdPollingUtils.getInstance().pollingThirdPayResult(cpMerchantId,goodsId);
	        							  }
						        		   	 
						        		 }else{
						        			 final DealCallBack dealCallBack=new DealCallBack();
						    				 notGoPollingState = true;
						        			 dealCallBack.setResult(3);
						        			 dealCallBack.setCpMerchantId(cpMerchantId);
						    				 dealCallBack.setMsg(msg != null?msg:"数据异常.");
						    				 EventBus.getDefault().post(dealCallBack);
								        	 return;
						        		 }
						        	   }else {
							        	   final DealCallBack dealCallBack=new DealCallBack();
						    			   notGoPollingState = true;
				    				       dealCallBack.setResult(1);
						        		   dealCallBack.setMsg(lostMsg);
		        						   dealCallBack.setCpMerchantId(cpMerchantId);
				    				       EventBus.getDefault().post(dealCallBack);
								           return;
						        	   }
		        				   } catch (final Exception e) {
		        					   final DealCallBack dealCallBack=new DealCallBack();
		        					   notGoPollingState = true;
					    		       dealCallBack.setResult(1);
					        		   dealCallBack.setMsg(lostMsg);
        								dealCallBack.setCpMerchantId(cpMerchantId);
					    		       EventBus.getDefault().post(dealCallBack);
							           return;
		        				   }
		        			}
		        		}
					 }
		}
	  
	  /**
	   * Shows the payment result dialog; it does not close any Activity. On click, isOk
	   * additionally posts a ShowResultDialogEvent. Polling starts whichever button was pressed,
	   * as long as an order id exists and notGoPollingState is false. Every caller clears that
	   * flag immediately before calling. Nothing is shown once the Activity reference is gone.
	   */
	  final void finishActivity(){//弹出支付结果弹出框
			    if(wContext.get() != null){
			         payResultDialog  = new PayResultDialog(wContext.get(),isTypePhone, new OnDialogClickListener() {
	    			   @Override
					   public void onDialogClick(Dialog dialog, boolean isOk) {
						   if(isOk){
							 final ShowResultDialogEvent event=new ShowResultDialogEvent();
							 event.setIsTypePhone(isTypePhone);
		        			 EventBus.getDefault().post(event);
						   } 
						 if (StringUtils.isNotEmpty(cpMerchantId) && !notGoPollingState ) {
						  	LoggerUtil.d(TAG,"Web轮询-start");
      						ThirdPollingUtils.getInstance().pollingThirdPayResult(cpMerchantId,goodsId);
						 }
						dialog.dismiss();
					}
				
			    });
			    payResultDialog.show();
		    }
		}
	
	   /**
	    * Opens the gate for PayGoOrderResp handling.
	    */
	   public void onResume() {
		    isReceiveResult = true;
	        Log.d(TAG, "onResume()");
	    }

	   /**
	    * Closes the gate, so responses arriving while paused are ignored rather than queued.
	    */
	   public void onPause() {
		   isReceiveResult = false;
		   Log.d(TAG, "onPause()");
	   }

	   /**
	    * Unregisters first so no further responses reach this object. It then clears the weak
	    * reference, so pending handler work and the Alipay thread skip their Activity-dependent
	    * steps.
	    */
	   public void onDestroy() {
	        Log.d(TAG, "onDestroy()");
	        EventBus.getDefault().unregister(this);
	        if (wContext != null) {
	            wContext.clear();
	        }
	    }
	   
	   /**
	    * Needs all three values to be non-empty; otherwise it reports a result 1 failure.
	    * Integer.parseInt requires agentId to be numeric. The plugin receives the comma-joined
	    * string, for example "t1,12,b9,30" for token t1, agent 12 and bill b9.
	    */
	   final void startHeepayServiceJar(String tokenid, String agentId, String billNo){//汇付宝接口
			    LoggerUtil.d(TAG, "tokenid=" + tokenid);
	            LoggerUtil.d(TAG, "agentId=" + agentId);
	            LoggerUtil.d(TAG, "billNo=" + billNo);
	           if(StringUtils.isNotEmpty(tokenid) && StringUtils.isNotEmpty(agentId) && StringUtils.isNotEmpty(billNo)){
	    		      Bundle bundle = new Bundle();
	    		      bundle.putString("tid", tokenid);
	    		      bundle.putInt("aid", Integer.parseInt(agentId));
	    		      bundle.putString("bn", billNo);
	    		      String payData = tokenid + "," + agentId + "," + billNo + "," + _payType;
	   			      // With the Activity gone, the payment is dropped silently and no event is
	   			      // posted.
	   			      if(wContext.get()!= null){
	   			    	 HeepayPlugin.pay(wContext.get(), payData);
	   			      }
	           }else{//支付错误
	        	   final DealCallBack dealCallBack=new DealCallBack();
	        	   notGoPollingState = true;
		           dealCallBack.setResult(1);
	        	   dealCallBack.setMsg(lostMsg);
				   dealCallBack.setCpMerchantId(cpMerchantId);
		           EventBus.getDefault().post(dealCallBack);
		           return ;
	           }
		}
	   
	   /**
	    * Only result code 4128 is handled. Every other result is logged and ignored.
	    */
	   public void onActivityResult(int requestCode, int resultCode, Intent data) {//微信支付
			LoggerUtil.d(TAG, "微信=requestCode=" + requestCode + "resultCode=" + resultCode);
			if(resultCode == 4128){
				setPayResultInfo(data);
			}
		}
	   
	   //设置支付微信支付结果
		private void  setPayResultInfo(Intent data){
			final DealCallBack dealCallBack = new DealCallBack();
			dealCallBack.setCpMerchantId(cpMerchantId);
			String respCode = data.getExtras().getString("respCode");
			LoggerUtil.d(TAG, "respCode:" + respCode);
    		// "01" with a known order id shows the dialog with polling enabled. "00" and "-1"
    		// report a result 1 failure. Anything else, including a missing code or "01" with an
    		// empty order id, reports result code 3.
    		if (StringUtils.isNotEmpty(respCode) && respCode.equals("01") && StringUtils.isNotEmpty(cpMerchantId)) {
        			  LoggerUtil.d(TAG,"微信轮询-start");
        			  notGoPollingState = false; 
        			  finishActivity();
    		} else if("00".equals(respCode)){
    			 notGoPollingState = true; 
         		 dealCallBack.setResult(1);
         		 dealCallBack.setMsg("支付失败.");
         		 EventBus.getDefault().post(dealCallBack);
    		} else  if (StringUtils.isNotEmpty(respCode) && respCode.equals("-1")){
    			 notGoPollingState = true; 
          		 dealCallBack.setResult(1);
          		 dealCallBack.setMsg("支付失败.");
          		 EventBus.getDefault().post(dealCallBack);
    		} else{
    			 notGoPollingState = true; 
    			 dealCallBack.setResult(3);
          		 dealCallBack.setMsg("数据异常");
          		 EventBus.getDefault().post(dealCallBack);
    		}	
		}

	   
	   /**
	    * Builds the order string, signs it with the key returned by getMerchantPublicCert, and
	    * appends the URL-encoded signature and the sign type. Then it runs the blocking
	    * PayTask.pay off the main thread. The SDK result comes back to mHandler as an SDK_PAY_FLAG
	    * message.
	    */
	   final void rechargeByAlipay(final RechargeOrderResp rechargeOrderResp) {//阿里支付交易流程
			try {
				final String orderInfo = getAlipayOrderInfo(rechargeOrderResp);

				String encode = sign(orderInfo,rechargeOrderResp.getMerchantPublicCert());
				LoggerUtil.v("sign:",encode);
				// The single-argument URLEncoder.encode uses the platform default charset.
				String info = URLEncoder.encode(encode);
				// The result has the form <orderInfo>&sign="<encoded signature>"&sign_type="RSA".
				// The sign and sign_type pairs themselves are not part of the signed content.
				final String orderInfoWithSign = orderInfo+"&sign=\"" + info+"\"&" + getSignType();
				LoggerUtil.v("orderInfo:",orderInfoWithSign);

				// PayTask.pay blocks until the user finishes in the Alipay UI, so it runs on its
				// own thread. The result string travels back through the handler's message queue.
				Thread payThread = new Thread() {
					public void run() {
							if(wContext.get() != null){
								PayTask alipay = new PayTask(wContext.get());
								String result = alipay.pay(orderInfoWithSign);
								LoggerUtil.d(TAG,"支付宝结果result="+ result);
								Message msg = new Message();
								msg.what = SDK_PAY_FLAG;
								msg.obj = result;
								mHandler.sendMessage(msg);
							}
					}
				};
				payThread.start();
				
			} catch (final Exception e) {
				// Covers only building and signing the order, which report result code 3.
				// Exceptions thrown inside payThread are not caught here.
				e.printStackTrace();
				LoggerUtil.d(TAG, "支付宝异常");
				notGoPollingState = true;
				final DealCallBack dealCallBack=new DealCallBack();
		        dealCallBack.setCpMerchantId(cpMerchantId);
				dealCallBack.setMsg("数据异常");
			    dealCallBack.setResult(3);
			    EventBus.getDefault().post(dealCallBack);
			}
		}

		/**
		 * 创建订单信息
		 * 
		 * @return
		 */
		private String getAlipayOrderInfo(final RechargeOrderResp rechargeOrderResp) {
			// Builds key="value" pairs joined by &. Only notify_url and return_url are
			// URL-encoded; the other values are inserted as they come. Each append opens with a
			// quote that closes the previous value, which is why the _input_charset and
			// payment_type lines end without one.
			StringBuilder str = new StringBuilder();
	        str.append("partner=\"");
	        str.append(rechargeOrderResp.getMerchantId());//支付宝的商户id，合作伙伴ID
	        str.append("\"&out_trade_no=\"");
	        str.append(rechargeOrderResp.getTransactionId());//交易流水号
	        str.append("\"&subject=\"");
	        str.append(rechargeOrderResp.getMerchantOrderDesc());
	        str.append("\"&body=\"");
	        str.append(rechargeOrderResp.getMerchantOrderDesc());
	        str.append("\"&total_fee=\"");
	        str.append(rechargeOrderResp.getMerchantOrderAmt());//订单金额
	        str.append("\"&notify_url=\"");//异步回调地址
	        str.append(URLEncoder.encode(rechargeOrderResp.getNotifyUrl()));
	        
	        str.append("\"&service=\"");
	        String value = "mobile.securitypay.pay";
	        str.append(value);//接口名称
	        str.append("\"&_input_charset=\"UTF-8");
	        str.append("\"&return_url=\"");
	        str.append(URLEncoder.encode("http://m.alipay.com"));//支付完成后跳转的地址
	        str.append("\"&payment_type=\"1");
	        str.append("\"&seller_id=\"");//卖家信息
	        str.append(rechargeOrderResp.getSellerId());
	        str.append("\"&it_b_pay=\"");//支付交易超时
	        str.append(rechargeOrderResp.getTransTimeout());
	        str.append("\"");
	        return new String(str);
		}

		/**
		 * 获取签名类型
		 * 
		 * @return
		 */
		String getSignType() {
			// Appended after signing, so it is not covered by the signature.
			return "sign_type=\"RSA\"";
		}

		/**
		 * 获取编码格式
		 * 
		 * @return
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
		public String sign(String content,String key) {
			// Delegates to SignUtils with the key taken from the recharge response.
			return SignUtils.sign(content,key);
		}

		/**
		 * Has two jobs: it carries the Runnable posts from onPayGoOrderRespMainThread, and it
		 * decodes Alipay results sent as SDK_PAY_FLAG messages.
		 */
		public Handler mHandler = new Handler() {
			public void handleMessage(Message msg) {
				LoggerUtil.d(TAG, "支付宝充值返回结果：" + msg.what);
				switch (msg.what) {
				case SDK_PAY_FLAG: {
					PayResult payResult = new PayResult((String) msg.obj);
					String strRet = payResult.getResult();
					String resultStatus = payResult.getResultStatus();
					// 判断resultStatus 为“9000”则代表支付成功
					if (TextUtils.equals(resultStatus, "9000")) {
						LoggerUtil.d(TAG,"支付宝轮询-start");
						notGoPollingState = false;
						 finishActivity();
					   
					} else if (TextUtils.equals(resultStatus, "8000")) {
						notGoPollingState = false;
						 finishActivity();
					   
					} else if(TextUtils.equals(resultStatus, "6001")){
						LoggerUtil.d(TAG,"支付宝轮询-cancel");
						notGoPollingState = true;
						DealCallBack dealCallBack = new DealCallBack();
						dealCallBack.setMsg("您已经取消支付.");
 						dealCallBack.setCpMerchantId(cpMerchantId);
						dealCallBack.setResult(2);
					    EventBus.getDefault().post(dealCallBack);
					}else{// 其他支付错误
						notGoPollingState = true;
						LoggerUtil.d(TAG, "支付宝"+lostMsg);
						final DealCallBack dealCallBack=new DealCallBack();
				        dealCallBack.setCpMerchantId(cpMerchantId);
				        final String memo = payResult.getMemo();
						dealCallBack.setMsg(StringUtils.isEmpty(memo)?lostMsg:memo);
				        dealCallBack.setResult(1);
				        EventBus.getDefault().post(dealCallBack);
					} 
				}
				// Control leaving the SDK_PAY_FLAG case reaches here and simply exits the switch.
				default:
					break;
				}
			};
		};
}
