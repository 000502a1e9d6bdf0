/*
 * Turns a QueryGoodsDetailReq into the parameter map for the getGoodsDetail call. buildParams
 * walks the request's declared fields, puts each one carrying a KvField annotation into the given
 * RequestParams keyed by that annotation, then stores the JSON form of the whole request under
 * "params".
 */
package com.fenberix.yykb.http.goods;

import com.fenberix.yykb.bean.KvField;
import com.fenberix.yykb.bean.goods.QueryGoodsDetailReq;
import com.fenberix.yykb.http.Response.goods.QueryGoodsDetailResp;
import com.fenberix.yykb.http.a.base.ApiRequest;
import com.fenberix.yykb.http.core.RequestParams;
import com.fenberix.yykb.utils.AppConfig;

import java.lang.reflect.Field;
import java.util.TreeMap;

/**
 * 商品详情
 */
public class GoodsDetailRequest implements ApiRequest<QueryGoodsDetailResp> {
	/**
	 * Public and not final, so it can be replaced after construction; buildParams reads whatever
	 * it holds when called.
	 */
	public QueryGoodsDetailReq request;

	public GoodsDetailRequest(QueryGoodsDetailReq request) {
		this.request = request;
	}

	@Override
	public String getApiName() {
		return "getGoodsDetail";
	}

	@Override
	public TreeMap<String, Object> buildParams(RequestParams requestParams)
			throws IllegalAccessException, NoSuchFieldException {
		// A null request fails here with a NullPointerException.
		Class<QueryGoodsDetailReq> clazz = (Class<QueryGoodsDetailReq>) request.getClass();
		Field[] fields = clazz.getDeclaredFields();
		for (Field field : fields) {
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
	public Class<QueryGoodsDetailResp> getResponseClass() {
		return QueryGoodsDetailResp.class;
	}
}
