/*
 * Produces the parameters for the getGoodsImageText call from a QueryGoodsImageTextReq. Every
 * declared field of the request that has a KvField annotation is written into the caller's
 * RequestParams under the annotation's key; afterwards the full request, serialized with
 * AppConfig.gson, is added under "params" and the map is returned.
 */
package com.fenberix.yykb.http.goods;

import com.fenberix.yykb.bean.KvField;
import com.fenberix.yykb.bean.goods.QueryGoodsImageTextReq;
import com.fenberix.yykb.http.Response.goods.QueryGoodsImageTextResp;
import com.fenberix.yykb.http.a.base.ApiRequest;
import com.fenberix.yykb.http.core.RequestParams;
import com.fenberix.yykb.utils.AppConfig;

import java.lang.reflect.Field;
import java.util.TreeMap;

/**
 * 商品图文详情
 */
public class GoodsImageTextRequest implements ApiRequest {
	public QueryGoodsImageTextReq request;

	public GoodsImageTextRequest(QueryGoodsImageTextReq request) {
		this.request = request;
	}

	@Override
	public String getApiName() {
		return "getGoodsImageText";
	}

	@Override
	public TreeMap<String, Object> buildParams(RequestParams requestParams)
			throws IllegalAccessException, NoSuchFieldException {
		Class<QueryGoodsImageTextReq> clazz = (Class<QueryGoodsImageTextReq>) request.getClass();
		Field[] fields = clazz.getDeclaredFields();
		for (Field field : fields) {
			field.setAccessible(true);
			// Looks the same field up again by name on the same class to read its annotation.
			Field f = clazz.getDeclaredField(field.getName());
			// Fields without the annotation are skipped.
			KvField kv = f.getAnnotation(KvField.class);
			if (kv != null) {
				requestParams.put(kv.key(), field.get(request));
			}
		}
		requestParams.put("params", AppConfig.gson.toJson(request));
		return requestParams.getParams();
	}

	@Override
	public Class<QueryGoodsImageTextResp> getResponseClass() {
		return QueryGoodsImageTextResp.class;
	}
}
