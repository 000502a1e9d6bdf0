package com.milavia.py.interfaces.util;

import com.milavia.py.interfaces.constant.Constant;
import com.milavia.py.interfaces.http.thirdpay.QueryThirdResultHelper;

/**
 * 查询第三方支付结果: 每次调用发出一次查询, 结果经 EventBus 以 QueryThirdResultResp 送出
 */
public class ThirdPollingUtils {

	private static final ThirdPollingUtils instance = new ThirdPollingUtils();

	public static ThirdPollingUtils getInstance() {
		return instance;
	}

	/**
	 * Uses Constant.context and Constant.appid, which the SDK's host sets.
	 */
	public void pollingThirdPayResult(String cpMerchantId, String goodsId) {
		QueryThirdResultHelper.queryThirdResult(Constant.context, cpMerchantId, null, TelephonyUtil.getAppId(),
				TelephonyUtil.getImei(Constant.context), goodsId, null, null, null);
	}
}
