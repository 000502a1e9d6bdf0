/*
 * Builds the update-info URL from the configured server and posts the request as encrypted JSON
 * through DnsHttpClient. Each reply it receives, good or bad, becomes a GetUpdateInfoResp on the
 * EventBus.
 */
package com.milavia.py.interfaces.update;

import com.google.gson.Gson;
import com.milavia.py.interfaces.config.SystemConfigFactory;
import com.milavia.py.interfaces.constant.Constant;
import com.milavia.py.interfaces.http.DnsHttpClient;
import com.milavia.py.interfaces.http.ResultCallback;
import com.milavia.py.interfaces.update.protocol.GetUpdateInfoReq;
import com.milavia.py.interfaces.update.protocol.GetUpdateInfoResp;
import com.my.de.greenrobot.event.EventBus;

import java.io.File;

/**
 * 向服务器 (update/getUpdateInfo) 取更新信息; 应答以 GetUpdateInfoResp 经 EventBus 送到 UpdateService
 */
class UpdateHttpLogic {

	static void getUpdateInfoEncryptReq(GetUpdateInfoReq req) {
		String url = String.valueOf(SystemConfigFactory.getInstance().getHttpServer()) + File.separator
				+ "update/getUpdateInfo";
		DnsHttpClient.getInstance().postEncrypted(UpdateService.getInstance().context, url, new Gson().toJson(req),
				new ResultCallback() {
					@Override
					public void notify(int statusCode, String content) {
						GetUpdateInfoResp resp = null;
						// Only status 0 is parsed. Any other code leaves resp null and falls
						// through to the error result.
						if (statusCode == 0) {
							try {
								// A Gson parse failure is caught here, which also leaves resp
								// null.
								resp = new Gson().fromJson(content, GetUpdateInfoResp.class);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
						// A failed or unreadable reply still ends in a response: an error result.
						if (resp == null) {
							resp = new GetUpdateInfoResp();
							resp.setResult(Constant.RESULT_ERROR);
							resp.setMsg("网络错误");
						}
						EventBus.getDefault().post(resp);
					}
				});
	}
}
