/*
 * Shared entry point for payment requests and payment results. Each request method builds a
 * request bean with the user id and token, then submits it to a TaskQueue under an int code. This
 * manager is also the queue's TaskCallback: process picks the handler for a code, and onSuccess or
 * onError turns the outcome into a response object. dispatchPayResult then passes that object to
 * every registered PayResultCallback in the order they were registered. init is optional, because
 * every request lazily creates the queue and the preferences, falling back to the application
 * context.
 */
package com.fenberix.yykb.ui.pay;

import android.content.Context;

import com.fenberix.yykb.AppConstants;
import com.fenberix.yykb.R;
import com.fenberix.yykb.YykbApplication;
import com.fenberix.yykb.bean.goods.QuerySmsConfigReq;
import com.fenberix.yykb.bean.pay.PayGoodsForBalanceReq;
import com.fenberix.yykb.bean.pay.QueryMultiPayGoodsResultReq;
import com.fenberix.yykb.bean.pay.QueryRechargeResultReq;
import com.fenberix.yykb.http.Response.goods.QuerySmsConfigResp;
import com.fenberix.yykb.http.Response.goods.SmsConfig;
import com.fenberix.yykb.http.Response.pay.PayGoodsForBalanceResp;
import com.fenberix.yykb.http.Response.pay.QueryMultiPayGoodsResultResp;
import com.fenberix.yykb.http.Response.pay.QueryPayGoodsResultResp;
import com.fenberix.yykb.http.Response.pay.QueryPayShoppingGoodsResultResp;
import com.fenberix.yykb.http.Response.pay.QueryRechargeResultResp;
import com.fenberix.yykb.http.core.ResultCodes;
import com.fenberix.yykb.http.core.TaskCallback;
import com.fenberix.yykb.http.core.TaskQueue;
import com.fenberix.yykb.http.handler.GoodsHandler;
import com.fenberix.yykb.http.handler.PayHandler;
import com.fenberix.yykb.model.OrderModel;
import com.fenberix.yykb.service.TokenManager;
import com.fenberix.yykb.utils.AppPrefs;
import com.fenberix.yykb.utils.DeviceInfo;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 支付管理
 */
public final class PayManager implements TaskCallback {
	
	/**
	 * The single shared instance, created on the first getInstance call.
	 */
	private static PayManager instance = null;
	
	/**
	 * Created once, on the first init or request, and kept for the life of the instance.
	 */
	private TaskQueue httpClient;
	
	/**
	 * Supplies the user id placed in every request.
	 */
	private AppPrefs userSession;
	
	/**
	 * Used for the queue, the preferences, the channel id and the error strings; it falls back to
	 * the application context when none was passed in.
	 */
	private Context context;
	
	/**
	 * Replaced only by a successful 4003 reply, and null until then.
	 */
	private SmsConfig smsConfig = null;
	
	/**
	 * LinkedHashSet ignores duplicates and keeps insertion order, so callbacks are notified in the
	 * order they were added.
	 */
	private Set<PayResultCallback> payResultCallbacks = new LinkedHashSet<PayResultCallback>();
        
	private PayManager() {
    }
	
	/**
	 * Double-checked creation: the outer check skips the lock once the instance exists, and the
	 * inner check stops two racing threads from each building one.
	 */
	public static PayManager getInstance() {
        if (instance == null) {
        	synchronized (PayManager.class) {
        		if (instance == null) {
        			instance = new PayManager();
					return instance;
        		}
        	}
        }
        return instance;
    }
	
	/**
	 * 初始化方法
	 */
	public void init(Context context) {
		// The queue and the preferences are created only if absent, so a later init changes this
		// field but keeps the ones built with the earlier context.
		this.context = context;
		initHttpClient();
		initUserSession();
    	
    }
	
	/**
	 * 初始化UserSession
	 */
	private void initUserSession() {
		// Runs before every request, and the null checks make repeated calls cheap.
		if(context == null) {
			context = YykbApplication.getInstance().getApplicationContext();
		}
		if(userSession == null) {
			userSession = new AppPrefs(context);
		}
	}

	/**
	 * 初始化http客户端
	 */
	private void initHttpClient() {
		if(context == null) {
			context = YykbApplication.getInstance().getApplicationContext();
		}
		if(httpClient == null) {
			httpClient = new TaskQueue();
			// Registers this manager as the queue's TaskCallback.
			httpClient.init(this.context, this);
		}
	}
	
	/**
	 * 余额支付商品
	 * @param amountChannel 金额渠道
	 * @param transactionId 查询ID
	 * @param shelfGoodsId 货架商品ID
	 * @param payPassword 支付密码
	 * @param payType 支付方式
	 * @param money 充值或支付的钱数
	 */
	public void payGoodsForBalance(String amountChannel, String transactionId, Integer shelfGoodsId, String payPassword, Integer payType, Integer money) {
		initHttpClient();
		initUserSession();
		
		PayGoodsForBalanceReq req = new PayGoodsForBalanceReq();
		req.setUserId(userSession.getUserId());
		req.setAmountChannel(amountChannel);
		req.setPayPassword(payPassword);
		req.setPayType(payType);
		req.setMoney(money);
		req.setTransactionId(transactionId);
		req.setShelfGoodsId(shelfGoodsId);
		req.setTokenId(TokenManager.token);
		// Code 4000 tags this request. process, onSuccess and onError all switch on the same
		// number, so a new request type needs a matching case in each.
		httpClient.submit(4000, req);
	}
	
	/**
	 * 查询多个支付商品结果
	 * @param transactionId 查询ID
	 */
	public void queryMultiPayGoodsResult(String transactionId) {
		initHttpClient();
		initUserSession();
		
		QueryMultiPayGoodsResultReq req = new QueryMultiPayGoodsResultReq();
		req.setUserId(userSession.getUserId());
		req.setTokenId(TokenManager.token);
		req.setTransactionId(transactionId);
		// onError has no case for 4005, so a failed multi-goods query reaches no callback.
		httpClient.submit(4005, req);
	}
	
	/**
	 * 查询充值结果
	 * @param transactionId 查询ID
	 */
	public void queryRechargeResult(String transactionId) {
		initHttpClient();
		initUserSession();
		
		QueryRechargeResultReq req = new QueryRechargeResultReq();
		req.setUserId(userSession.getUserId());
		req.setTransactionId(transactionId);
		req.setTokenId(TokenManager.token);
		// A failed 4002 request is reported with result Long.MIN_VALUE, whereas a failed 4000
		// request uses -1.
		httpClient.submit(4002, req);
	}
	
	public void querySmsConfig() {
		// Submits only when AppConstants.DEBUG is true. Otherwise the call does nothing and
		// smsConfig keeps its value.
		if(AppConstants.DEBUG) {
			initHttpClient();
			initUserSession();
			
			QuerySmsConfigReq req = new QuerySmsConfigReq();
			req.setUserId(userSession.getUserId());
			req.setTokenId(TokenManager.token);
			req.setChannelId(DeviceInfo.getChannelId(context));
			httpClient.submit(4003, req);
		}
	}
	
	@Override
	public Object process(int resultCode, Object... objects) throws Exception {
		// Maps each request code to the handler method that builds its response. An unknown code
		// returns null, which then fails every instanceof check in onSuccess.
		switch (resultCode) {
		case 4000:
			return new PayHandler().payGoodsForBalance(objects);
		case 4001:
			return new PayHandler().queryPayGoodsResult(objects);
		case 4002:
			return new PayHandler().queryRechargeResult(objects);
		case 4003:
			return new GoodsHandler().querySmsConfig(objects);
		case 4004:
			return new PayHandler().queryPayShoppingGoodsResult(objects);
		case 4005:
			return new PayHandler().queryMultiPayGoodsResult(objects);
		}
		return null;
	}

	@Override
	public void onSuccess(int resultCode, Object data) {
		// Every case checks the type before casting, so data of an unexpected type is dropped. All
		// codes except 4003 forward the response whatever its result, so callbacks must check for
		// success themselves.
		switch (resultCode) {
		case 4000:
			if(data instanceof PayGoodsForBalanceResp) {
				PayGoodsForBalanceResp resp = (PayGoodsForBalanceResp) data;
				dispatchPayResult(resp);
			}
			break;
		case 4001:
			if(data instanceof QueryPayGoodsResultResp) {
				QueryPayGoodsResultResp resp = (QueryPayGoodsResultResp) data;
				dispatchPayResult(resp);
			}
			break;
		case 4002:
			if(data instanceof QueryRechargeResultResp) {
				QueryRechargeResultResp resp = (QueryRechargeResultResp) data;
				dispatchPayResult(resp);
			}
			break;
		case 4003:
			if(data instanceof QuerySmsConfigResp) {
				QuerySmsConfigResp resp = (QuerySmsConfigResp) data;
				// Keeps the config only when the result equals ResultCodes.SUCCESS, so a failed
				// reply leaves the earlier config in place.
				if(ResultCodes.SUCCESS.equals(resp.getResult())) {
					smsConfig = resp.getSmsConfig();
				}
			}
			break;
		case 4004:
			if(data instanceof QueryPayShoppingGoodsResultResp) {
				QueryPayShoppingGoodsResultResp resp = (QueryPayShoppingGoodsResultResp) data;
				dispatchPayResult(resp);
			}
			break;
		case 4005:
			if(data instanceof QueryMultiPayGoodsResultResp) {
				QueryMultiPayGoodsResultResp resp = (QueryMultiPayGoodsResultResp) data;
				dispatchPayResult(resp);
			}
			break;
		}
	}

	@Override
	public void onError(int resultCode, Exception e) {
		// Only codes 4000 and 4002 produce a failure response carrying the network error text, and
		// errors for other codes are dropped. Callbacks can tell which request failed from the
		// response type.
		switch (resultCode) {
		case 4000: {
			PayGoodsForBalanceResp resp = new PayGoodsForBalanceResp();
			resp.setResult(-1L);
			resp.setMsg(context.getString(R.string.network_error));
			dispatchPayResult(resp);
			break;
		}
		case 4002: {
			QueryRechargeResultResp resp = new QueryRechargeResultResp();
			resp.setResult(Long.MIN_VALUE);
			resp.setMsg(context.getString(R.string.network_error));
			dispatchPayResult(resp);
			break;
		}
		}
	}
	
	public void notifyPayResult(Integer result, String msg, String amountChannel, String requestId) {
		// Lets other code push a result, wrapped in an OrderModel, through the same callback list.
		dispatchPayResult(new OrderModel(result, msg, amountChannel, requestId));
	}
	
	/**
	 * 注册支付结果回调
	 */
	public void addPayResultCallback(PayResultCallback callback) {
		// A null callback is ignored.
		if (callback != null && !payResultCallbacks.contains(callback)) {
			payResultCallbacks.add(callback);
		}
	}
	
	/**
	 * 移除支付结果回调
	 */
	public void removePayResultCallback(PayResultCallback callback) {
		if (callback != null) {
			payResultCallbacks.remove(callback);
		}
	}
	
	/**
	 * 分发支付结果
	 */
	private void dispatchPayResult(Object data) {
		// Iterates the live set, so a callback that adds or removes callbacks during dispatch
		// makes the LinkedHashSet iterator throw ConcurrentModificationException.
		for (PayResultCallback callback : payResultCallbacks) {
			callback.onPayResultCallback(data);
		}
	}
}
