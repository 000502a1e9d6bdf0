/*
 * Process-wide map from host to IP that any thread may use. getIp returns null for an unknown
 * host; ConcurrentHashMap rejects null keys and values, so putting a null IP throws.
 */
package com.rendalin.sdk.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 域名到 IP 的缓存
 */
public class UrlCache {

    private static final Map<String, String> ips = new ConcurrentHashMap<>();

    public static String getIp(String host) {
        return ips.get(host);
    }

    public static void putIp(String host, String ip) {
        ips.put(host, ip);
    }

    public static void removeIp(String host) {
        ips.remove(host);
    }
}
