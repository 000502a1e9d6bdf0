/*
 * Sends an ApiRequest to the server from ConfigManager.getBuyUrl and turns the JSON reply into the
 * request's response class. request joins the API name to the base URL. sendRequest fills
 * RequestParams from the request and either puts them in the URL as an encoded query, built by
 * buildQuery and appendParams, or passes them as the HttpRequest body. execute is the entry point
 * and rethrows HttpException as a plain Exception that carries only its message.
 */
package com.fenberix.yykb.http.request2;

import com.fenberix.yykb.config.ConfigManager;
import com.fenberix.yykb.http.a.base.ApiRequest;
import com.fenberix.yykb.http.core.HttpException;
import com.fenberix.yykb.http.core.HttpLogger;
import com.fenberix.yykb.http.core.HttpRequest;
import com.fenberix.yykb.http.core.RequestParams;
import com.fenberix.yykb.http.core.StringUtils;
import com.fenberix.yykb.utils.AppConfig;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class RequestExecutor {
    private final boolean cacheEnabled = false;
    /**
     * Evaluated once when the class loads, so a later change to the buy URL is not picked up. The
     * trailing slash lets API names join as path segments: a base X and the name order give
     * X/order.
     */
    private static String baseUrl = ConfigManager.getInstance().getBuyUrl() + "/";

    public RequestExecutor() {
    }

    public <T> T execute(ApiRequest apiRequest) throws Exception {
        try {
            // Always sends the parameters in the request body, because queryInUrl is false.
            T result = this.request(apiRequest, false);
            return result;
        } catch (HttpException exception) {
            // The HttpException's type and code are dropped here; callers see only the message
            // text.
            Exception e = new Exception(exception.getMessage());
            throw e;
        }
    }

    public <T> T request(ApiRequest apiRequest, boolean queryInUrl) throws HttpException {
        String serverUrl = baseUrl + apiRequest.getApiName();
        return this.sendRequest(apiRequest, queryInUrl, serverUrl);
    }

    public <T> T sendRequest(ApiRequest apiRequest, boolean queryInUrl, String serverUrl) throws HttpException {

        RequestParams params = new RequestParams();
        try {
            // Any failure while building parameters becomes a COMMON_ERROR HttpException.
            apiRequest.buildParams(params);
        } catch (Exception e) {
            e.printStackTrace();
            throw HttpException.ofMessage("");
        }
        Map<String, Object> entityBody = null;
        if (queryInUrl) {
            // Parameters go either into the URL or into the body, never both; in query mode
            // entityBody stays null.
            serverUrl = appendParams(serverUrl, buildQuery(params.getParams(), "utf-8"));//把参数拼接在url中
            com.github.pridevik.Logger.debug("test", "serverUrl：" + serverUrl);
        } else {
            entityBody = params.getParams();
        }
        Map<String, String> heads = new HashMap<String, String>();
        HttpRequest<String> request = new HttpRequest<String>(serverUrl,//请求url
                entityBody,//请求体
                heads,//请求头
                String.class);//返回类型

        // Given this method's throws clause, a checked failure from the HTTP call can only be an
        // HttpException, and it is passed up unchanged.
        String resultJson = request.execute();
        try {
            // The cast to T is unchecked, so a wrong T at the call site fails with
            // ClassCastException in the caller, not here. Gson parse failures become COMMON_ERROR.
            T result = (T) AppConfig.gson.fromJson(resultJson, apiRequest.getResponseClass());
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            throw HttpException.ofMessage("");
        }
    }


    /**
     * Joins a query onto a URL with the right separator. A URL with no query plus x=1 gets ?x=1,
     * and one already holding y=2 gets &x=1. No separator is added when the URL already ends with
     * the one it needs.
     */
    protected static String appendParams(String url, String query) throws HttpException {

        String ret = url;

        URL parsedUrl;
        try {
            // Parsed only to reject malformed URLs and to test whether a query is already present.
            parsedUrl = new URL(url);
        } catch (MalformedURLException e) {
            throw HttpException.ofMessage("");
        }

        if (!StringUtils.isEmpty(query)) {
            // The separator is chosen by the parsed query, not by searching the string for a
            // question mark.
            if (StringUtils.isEmpty(parsedUrl.getQuery())) {
                if (!url.endsWith("?")) {
                    ret = url + "?" + query;
                } else {
                    ret = url + query;
                }
            } else {
                if (!url.endsWith("&")) {
                    ret = url + "&" + query;
                } else {
                    ret = url + query;
                }
            }
            if (HttpLogger.enabled) {
                HttpLogger.log("  ------------------> request url : " + ret);
            }
        }

        return ret;
    }

    /**
     * 将参数拼接为查询字符串，参数为空时返回null
     */
    public static String buildQuery(Map<String, Object> params, String charset)
            throws HttpException {
        // Returns null for a null or empty map. If every pair is skipped, the result is an empty
        // string rather than null.
        if (params == null || params.isEmpty()) {
            return null;
        }

        StringBuilder query = new StringBuilder();
        Set<Map.Entry<String, Object>> entries = params.entrySet();
        boolean hasParam = false;

        for (Map.Entry<String, Object> entry : entries) {
            String name = entry.getKey();
            // Each value is cast to String, so a non-String value throws ClassCastException, which
            // is not caught here.
            String value = (String) entry.getValue();
            if (HttpLogger.enabled) {
                HttpLogger.log("name:" + name + " value:" + value);
            }
            // 跳过无效的键值对
            if (!StringUtils.isValidPair(name, value)) {
                continue;
            }

            // An ampersand is written only after a first pair, so skipped pairs never leave stray
            // separators.
            if (hasParam) {
                query.append("&");
            } else {
                hasParam = true;
            }

            try {
                // Names are written as given; values are URL-encoded in the charset, so a=1 and b
                // set to x y give a=1&b=x+y, in map iteration order. An empty value yields name=.
                query.append(name).append("=").append(StringUtils.isEmpty(value) ? "" : URLEncoder.encode(value, charset));
            } catch (UnsupportedEncodingException e) {
                // UTF-8, which sendRequest passes, is always supported in Java, so this path is
                // reached only for other charsets.
                throw HttpException.ofMessage("");
            }
        }

        if (HttpLogger.enabled) {
            HttpLogger.log("  ------------------> params list : " + query.toString());
        }

        return query.toString();
    }
}
