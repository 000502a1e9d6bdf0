/*
 * Turns the raw reply of the URL request started by PayUrlHelper into a GetDnsResp and posts it on
 * the default EventBus. Subscribers receive exactly one event per notify call, whether the request
 * succeeded, failed to parse or failed on the network.
 */
package com.milavia.py.interfaces.http.thirdpay;

import com.milavia.py.interfaces.constant.Constant;
import com.milavia.py.interfaces.http.ResultCallback;
import com.milavia.py.interfaces.http.protocol.GetDnsResp;
import com.milavia.py.interfaces.util.LoggerUtil;
import com.google.gson.Gson;
import com.my.de.greenrobot.event.EventBus;

class GetDnsCallback implements ResultCallback {
	
	@Override
	public void notify(int flag, String data) {
		GetDnsResp resp;
		// A flag of 0 means the reply body arrived. Any other flag is handled as a network error.
		if (flag == 0) {
			try {
				resp = new Gson().fromJson(data, GetDnsResp.class);
				// Gson returns null for empty input, so throwing here sends an empty body down the
				// same data-error path as malformed JSON.
				if (resp == null) {
					throw new IllegalStateException();
				}
			} catch (Exception e) {
				resp=new GetDnsResp();
				resp.setResult(Constant.RESULT_ERROR);
				resp.setMsg("数据错误");
			}
		} else {
			// The shared failure counter in PayUrlHelper goes up only on network failure. Parse
			// failures do not count.
			LoggerUtil.d(PayUrlHelper.logTag, "getDNS"+(++PayUrlHelper.failureCount));
			resp = new GetDnsResp();
			resp.setResult(Constant.RESULT_ERROR);
			resp.setMsg("网络错误");
		}
		EventBus.getDefault().post(resp);
	}

}
