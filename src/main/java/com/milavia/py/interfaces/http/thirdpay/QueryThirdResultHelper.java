/*
 * Builds a third-pay result query from the caller's identifiers, serialises it to JSON with Gson,
 * and posts it to the query path on the configured server through DnsHttpClient.postEncrypted. The
 * reply goes to a QueryThirdResultCallback, which carries the merchant id, pay point and extra, so
 * the EventBus event it posts can be matched to this request.
 */
package com.milavia.py.interfaces.http.thirdpay;

import android.content.Context;

import com.milavia.py.interfaces.config.SystemConfigFactory;
import com.milavia.py.interfaces.http.DnsHttpClient;
import com.milavia.py.interfaces.http.protocol.QueryThirdResultReq;
import com.milavia.py.interfaces.util.LoggerUtil;
import com.google.gson.Gson;

import java.io.File;

public class QueryThirdResultHelper {
	
	private static final String logTag=QueryThirdResultHelper.class.getSimpleName();
	
	public static void queryThirdResult(Context context,String merchantId,	String extra,String appId,String imei,String goodsPayPoint,String ext1,
											String ext2,	String ext3){
		// Parameter names differ from request field names: goodsPayPoint fills appPaypoint and
		// merchantId fills cpmerchantId.
		QueryThirdResultReq queryThirdResultReq=new QueryThirdResultReq();
		queryThirdResultReq.setAppId(appId);
		queryThirdResultReq.setImei(imei);
		queryThirdResultReq.setAppPaypoint(goodsPayPoint);
		queryThirdResultReq.setExt1(ext1);
		queryThirdResultReq.setExt2(ext2);
		queryThirdResultReq.setExt3(ext3);
		queryThirdResultReq.setCpmerchantId(merchantId);
		queryThirdResultReq.setExtra(extra);
		
		// A default Gson leaves out null fields, so any parameter passed as null is missing from
		// the JSON body rather than sent as null.
		final String queryReq=new Gson().toJson(queryThirdResultReq);
		
		String prefixUrl=SystemConfigFactory.getInstance().getHttpServer();
 		// A null server prefix becomes the text "null" here, giving "null/query/thirdPayResult".
 		StringBuilder sb=new StringBuilder(String.valueOf(prefixUrl)).append(File.separator).append("query/thirdPayResult");
		
 		LoggerUtil.d(logTag, "轮询请求"+sb.toString());
		LoggerUtil.d(logTag, "轮询请求"+queryReq);
		
		// Both the URL and the full JSON body are logged above before sending. The same three
		// identifiers are handed to the callback, so even network or parse errors carry them.
		DnsHttpClient.getInstance().postEncrypted(context, sb.toString(), queryReq, new QueryThirdResultCallback(merchantId,goodsPayPoint,extra));
	}
}
