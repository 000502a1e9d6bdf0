package com.rendalin.sdk.util;

import android.net.Uri;

import java.net.InetAddress;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * 域名解析与替换: 请求可以直接发往解析出的 IP
 */
public class UrlBuilder {

    private static final ExecutorService resolver = Executors.newCachedThreadPool();

    public static String getHost(String url) {
        return Uri.parse(url).getHost();
    }

    /**
     * Puts the ip in place of the host; scheme, port, path and query stay.
     */
    public static String replaceHost(String url, String ip) {
        Uri uri = Uri.parse(url);
        String host = ip.indexOf(':') >= 0 && !ip.startsWith("[") ? "[" + ip + "]" : ip;
        String authority = uri.getPort() == -1 ? host : host + ":" + uri.getPort();
        return uri.buildUpon().encodedAuthority(authority).build().toString();
    }

    /**
     * Resolves on a background thread; the Future fails when the host can't be resolved.
     */
    public static Future<String> resolveHost(final String host) {
        return resolver.submit(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return InetAddress.getByName(host).getHostAddress();
            }
        });
    }
}
