/*
 * Turns a QueryRevealResultReq into the parameter map for the getRevealResult call. buildParams
 * reads the request's declared fields by reflection, puts each one marked with KvField into the
 * caller's RequestParams under that key, then stores the whole request as JSON under "params" and
 * returns the map.
 */
package com.fenberix.yykb.http.goods;

import com.fenberix.yykb.bean.KvField;
import com.fenberix.yykb.bean.goods.QueryRevealResultReq;
import com.fenberix.yykb.http.Response.goods.QueryRevealResultResp;
import com.fenberix.yykb.http.a.base.ApiRequest;
import com.fenberix.yykb.http.core.RequestParams;
import com.fenberix.yykb.utils.AppConfig;

import java.lang.reflect.Field;
import java.util.TreeMap;

/**
 * 期揭晓结果
 */
public class RevealResultRequest implements ApiRequest {
	public QueryRevealResultReq request;

	public RevealResultRequest(QueryRevealResultReq request) {
		this.request = request;
	}

	@Override
	public String getApiName() {
		return "getRevealResult";
	}

	@Override
	public TreeMap<String, Object> buildParams(RequestParams requestParams)
			throws IllegalAccessException, NoSuchFieldException {
		// A null request fails here with a NullPointerException.
		Class<QueryRevealResultReq> clazz = (Class<QueryRevealResultReq>) request.getClass();
		Field[] fields = clazz.getDeclaredFields();
		for (Field field : fields) {
			// Lets field.get read private fields of the request.
			field.setAccessible(true);
			Field f = clazz.getDeclaredField(field.getName());
			KvField kv = f.getAnnotation(KvField.class);
			if (kv != null) {
				requestParams.put(kv.key(), field.get(request));
			}
		}
		requestParams.put("params", AppConfig.gson.toJson(request));
		return requestParams.getParams();
	}

	@Override
	public Class<QueryRevealResultResp> getResponseClass() {
		return QueryRevealResultResp.class;
	}
}
