/*
 * Static pass-through to UrlCache, keyed by server: getIp, put and clear map to its getIp, putIp
 * and removeIp.
 */
package com.milavia.py.interfaces.util;

import com.rendalin.sdk.util.UrlCache;

/**
 * 域名到 IP 的缓存; 与统计 SDK 的缓存是同一件事, 交给它
 */
public class DnsCache {

	public static String getIp(String server) {
		return UrlCache.getIp(server);
	}

	public static void put(String server, String ip) {
		UrlCache.putIp(server, ip);
	}

	public static void clear(String server) {
		UrlCache.removeIp(server);
	}
}
