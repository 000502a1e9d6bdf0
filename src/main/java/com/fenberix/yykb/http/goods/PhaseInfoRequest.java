/*
 * Produces the parameters for the getPhaseInfo call from a QueryPhaseInfoReq. buildParams copies
 * each KvField-annotated declared field into the supplied RequestParams under the annotation's
 * key, then adds the JSON form of the whole request under "params" and returns
 * requestParams.getParams().
 */
package com.fenberix.yykb.http.goods;

import com.fenberix.yykb.bean.KvField;
import com.fenberix.yykb.bean.goods.QueryPhaseInfoReq;
import com.fenberix.yykb.http.Response.goods.QueryPhaseInfoResp;
import com.fenberix.yykb.http.a.base.ApiRequest;
import com.fenberix.yykb.http.core.RequestParams;
import com.fenberix.yykb.utils.AppConfig;

import java.lang.reflect.Field;
import java.util.TreeMap;

/**
 * 期号详情
 */
public class PhaseInfoRequest implements ApiRequest {
	public QueryPhaseInfoReq request;

	public PhaseInfoRequest(QueryPhaseInfoReq request) {
		this.request = request;
	}

	@Override
	public String getApiName() {
		return "getPhaseInfo";
	}

	@Override
	public TreeMap<String, Object> buildParams(RequestParams requestParams)
			throws IllegalAccessException, NoSuchFieldException {
		Class<QueryPhaseInfoReq> clazz = (Class<QueryPhaseInfoReq>) request.getClass();
		Field[] fields = clazz.getDeclaredFields();
		for (Field field : fields) {
			field.setAccessible(true);
			Field f = clazz.getDeclaredField(field.getName());
			KvField kv = f.getAnnotation(KvField.class);
			if (kv != null) {
				requestParams.put(kv.key(), field.get(request));
			}
		}
		// Runs after the loop, so "params" is written last.
		requestParams.put("params", AppConfig.gson.toJson(request));
		// The TreeMap orders the keys by natural String order.
		return requestParams.getParams();
	}

	@Override
	public Class<QueryPhaseInfoResp> getResponseClass() {
		return QueryPhaseInfoResp.class;
	}
}
