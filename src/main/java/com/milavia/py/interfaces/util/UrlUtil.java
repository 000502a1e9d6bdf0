/*
 * Thin pass-throughs to UrlBuilder: reads a URL's host, puts an IP in place of that host, and
 * starts a background DNS lookup whose Future yields the address.
 */
package com.milavia.py.interfaces.util;

import com.rendalin.sdk.util.UrlBuilder;

import java.util.concurrent.Future;

/**
 * 域名解析与替换; 与统计 SDK 的 UrlBuilder 是同一件事, 交给它
 */
public class UrlUtil {

	public static String getServer(String url) {
		return UrlBuilder.getHost(url);
	}

	public static String replaceServer(String url, String ip) {
		return UrlBuilder.replaceHost(url, ip);
	}

	public static Future<String> getIP(String server) {
		return UrlBuilder.resolveHost(server);
	}
}
