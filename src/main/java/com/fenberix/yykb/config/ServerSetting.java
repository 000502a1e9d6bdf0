/*
 * Static apply swaps a URL's origin; a null URL or a missing or empty property returns the input
 * unchanged.
 */
package com.fenberix.yykb.config;

/**
 * 服务器地址设置：系统属性 yykb.server（如 http://127.0.0.1:9782）。
 * 未设置时地址不变；设置后地址保留路径和参数，协议、主机和端口取自该属性。
 */
public final class ServerSetting {

    private static final String PROPERTY = "yykb.server";

    public static String apply(String url) {
        String base = System.getProperty(PROPERTY);
        if (base == null || base.length() == 0 || url == null) {
            return url;
        }
        // Only one trailing slash is dropped, so the join does not double the slash before the
        // kept path.
        if (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        int hostStart = url.indexOf("://");
        hostStart = hostStart < 0 ? 0 : hostStart + 3;
        int rest = hostStart;
        while (rest < url.length() && "/?#".indexOf(url.charAt(rest)) < 0) {
            rest++;
        }
        return base + url.substring(rest);
    }
}
