/*
 * Holds page URLs built from the core URL that the config manager supplies, plus the OS type query
 * parameter that H5UrlBuilder appends.
 */
package com.fenberix.yykb.ui.h5;

import com.fenberix.yykb.config.ConfigManager;
import com.fenberix.yykb.utils.DeviceInfo;

public class H5Urls {

    /**
     * These are computed once when the class initializes, so a later change to the core URL does
     * not reach these constants.
     */
    private static final String BASE_URL = ConfigManager.getInstance().getCoreUrl();

    /** 客户端类型参数 */
    public static final String OS_TYPE_PARAM = "osType="
            + DeviceInfo.getPlatformIdInt();

    /** 积分商城 */
    @Deprecated
    public static final String INTEGRAL_MALL_URL = BASE_URL + "/hltActivity/views/find/integral_mall.html";

    /** 积分规则 */
    public static final String INTEGRAL_RULE_URL = BASE_URL + "/hltActivity/views/find/integral_rule.html";

    /**
     * 帮助页面
     */
    public static final String HELP_URL = BASE_URL + "/hltActivity/views/about/help.html";

    /**
     * 服务协议
     */
    public static final String SERVICE_PROTOCOL_URL = BASE_URL + "/hltActivity/views/about/serveProtocol.html";

}
