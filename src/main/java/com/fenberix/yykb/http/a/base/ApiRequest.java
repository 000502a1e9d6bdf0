package com.fenberix.yykb.http.a.base;

import com.fenberix.yykb.http.core.RequestParams;

import java.util.TreeMap;

/**
 * api
 */
public interface ApiRequest<T> {
    /**
     * 得到接口名称
     */
    public String getApiName();

    /**
     * 得到参数
     */
    public TreeMap<String, Object> buildParams(RequestParams params) throws IllegalAccessException,
            NoSuchFieldException;

    /**
     * 获得 返回泛型
     */
    public Class<T> getResponseClass();
}
