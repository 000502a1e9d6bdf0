/*
 * Builds the GET request for the third-pay URL from the configured server prefix, app id and pay
 * channel id, and sends it through DnsHttpClient. GetDnsCallback handles the reply and increments
 * the failureCount defined here.
 */
package com.milavia.py.interfaces.http.thirdpay;

import android.content.Context;

import com.milavia.py.interfaces.config.SystemConfigFactory;
import com.milavia.py.interfaces.http.DnsHttpClient;
import com.milavia.py.interfaces.util.LoggerUtil;
import com.milavia.py.interfaces.util.TelephonyUtil;

import java.io.File;

public class PayUrlHelper {
	
	/**
	 * The tag is taken from QueryThirdResultHelper's class name, so log lines from this helper and
	 * from GetDnsCallback appear under that class's tag.
	 */
	static final String logTag=QueryThirdResultHelper.class.getSimpleName();
	/**
	 * This counter is static and package-wide. Only GetDnsCallback increments it, and nothing here
	 * resets it.
	 */
	static int failureCount=0;
	
	public static void requestPayUrl(Context context){
		String prefixUrl=SystemConfigFactory.getInstance().getHttpServer();
		String appId=TelephonyUtil.getAppId();
		String channelId=TelephonyUtil.getPayChannelId(context);
 		// String.valueOf turns a null server prefix into the text "null" instead of throwing. With
 		// prefix P, app id A and channel C the URL becomes P/thirdpay/getUrl?appId=A&channelId=C,
 		// because the ids are appended as they are, without encoding.
 		StringBuilder sb=new StringBuilder(String.valueOf(prefixUrl)).append(File.separator).append("thirdpay/getUrl")
				.append("?appId=").append(appId)
				.append("&channelId=").append(channelId);
		
		LoggerUtil.d(logTag, "GetDNS请求"+sb.toString());
		
		DnsHttpClient.getInstance().get(context, sb.toString(), new GetDnsCallback());
	}
}
