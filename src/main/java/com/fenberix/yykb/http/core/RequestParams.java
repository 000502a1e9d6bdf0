/*
 * Wraps a TreeMap so parameters iterate in key order; getParams and build return the same live
 * map, not a copy.
 */
package com.fenberix.yykb.http.core;

import java.util.TreeMap;

/**
 * 请求参数表，按键名排序
 */
public class RequestParams {

    private final TreeMap<String, Object> params = new TreeMap<String, Object>();

    public void put(String key, Object value) {
        params.put(key, value);
    }

    public TreeMap<String, Object> getParams() {
        return params;
    }

    public TreeMap<String, Object> build() {
        return params;
    }
}
