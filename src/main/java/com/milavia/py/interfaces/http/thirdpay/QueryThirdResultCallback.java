/*
 * Turns the reply of a third-pay result query into a QueryThirdResultResp, tags it with the
 * merchant id and pay point given when the request was made, and posts it on the default EventBus.
 * It posts exactly one event for each notify call. Error responses also carry the extra value, so
 * subscribers can match them to their request.
 */
package com.milavia.py.interfaces.http.thirdpay;

import com.milavia.py.interfaces.constant.Constant;
import com.milavia.py.interfaces.http.ResultCallback;
import com.milavia.py.interfaces.http.protocol.QueryThirdResultResp;
import com.google.gson.Gson;
import com.my.de.greenrobot.event.EventBus;

class QueryThirdResultCallback implements ResultCallback {
	
	private final String merchantId;
	private final String goodsPayPoint;
	private final String extra;
	/**
	 * The constructor captures the request's identifiers, because the server reply alone is not
	 * trusted to carry them back.
	 */
	QueryThirdResultCallback(String merchantId,String goodsPayPoint, String extra) {
		this.merchantId=merchantId;
		this.goodsPayPoint=goodsPayPoint;
		this.extra=extra;
	}
	@Override
	public void notify(int flag, String data) {
		QueryThirdResultResp resp;
		if (flag == 0) {
			try {
				// If Gson returns null, as it does for empty data, the setter call on the next
				// line throws NullPointerException, which lands in the catch, so empty data is
				// reported as a data error. On success, extra is not overwritten and keeps
				// whatever the JSON held.
				resp = new Gson().fromJson(data, QueryThirdResultResp.class);
				resp.setMerchantId(merchantId);
				resp.setGoodsPayPoint(goodsPayPoint);
			} catch (Exception e) {
				resp=new QueryThirdResultResp();
				resp.setMerchantId(merchantId);
				resp.setExtra(extra);
				resp.setGoodsPayPoint(goodsPayPoint);
				resp.setResult(Constant.RESULT_ERROR);
				resp.setMsg("数据错误");
			}
		} else {
			resp = new QueryThirdResultResp();
			resp.setMerchantId(merchantId);
			resp.setExtra(extra);
			resp.setResult(Constant.RESULT_ERROR);
			resp.setGoodsPayPoint(goodsPayPoint);
			resp.setMsg("网络错误");
		}
		EventBus.getDefault().post(resp);
	}

}
