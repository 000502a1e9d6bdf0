/*
 * Builds the parameter map for the getCalculateDetail call from a QueryCalculateDetailReq.
 * buildParams copies each KvField-annotated field of the request into the supplied RequestParams
 * under the annotation's key, then adds the whole request as JSON under "params" and returns
 * requestParams.getParams().
 */
package com.fenberix.yykb.http.goods;

import com.fenberix.yykb.bean.KvField;
import com.fenberix.yykb.bean.goods.QueryCalculateDetailReq;
import com.fenberix.yykb.http.Response.goods.QueryCalculateDetailResp;
import com.fenberix.yykb.http.a.base.ApiRequest;
import com.fenberix.yykb.http.core.RequestParams;
import com.fenberix.yykb.utils.AppConfig;

import java.lang.reflect.Field;
import java.util.TreeMap;

/**
 * 计算公示详情
 */
public class CalculateDetailRequest implements ApiRequest {
	private QueryCalculateDetailReq request;

	public CalculateDetailRequest(QueryCalculateDetailReq request) {
		this.request = request;
	}

	@Override
	public String getApiName() {
		return "getCalculateDetail";
	}

	@Override
	public TreeMap<String, Object> buildParams(RequestParams requestParams)
			throws IllegalAccessException, NoSuchFieldException {
		Class<QueryCalculateDetailReq> clazz = (Class<QueryCalculateDetailReq>) request.getClass();
		// getDeclaredFields covers only fields declared on the request's own runtime class, so
		// inherited fields are never copied as separate keys.
		Field[] fields = clazz.getDeclaredFields();
		for (Field field : fields) {
			// Lets field.get read private fields.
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
	public Class<QueryCalculateDetailResp> getResponseClass() {
		return QueryCalculateDetailResp.class;
	}

}
