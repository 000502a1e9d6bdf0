/*
 * Builds the parameter map for the getMoreRevelGoods call from a QueryMoreRevealGoodsReq. Each
 * declared field of the request that carries KvField is put into the given RequestParams under its
 * annotation key, and the whole request is then added as JSON under "params" before the map is
 * returned.
 */
package com.fenberix.yykb.http.goods;

import com.fenberix.yykb.bean.KvField;
import com.fenberix.yykb.bean.goods.QueryMoreRevealGoodsReq;
import com.fenberix.yykb.http.Response.goods.QueryMoreRevealGoodsResp;
import com.fenberix.yykb.http.a.base.ApiRequest;
import com.fenberix.yykb.http.core.RequestParams;
import com.fenberix.yykb.utils.AppConfig;

import java.lang.reflect.Field;
import java.util.TreeMap;

/**
 * 获取更多期揭晓
 */
public class MoreRevealGoodsRequest implements ApiRequest<QueryMoreRevealGoodsResp> {
	public QueryMoreRevealGoodsReq request;

	public MoreRevealGoodsRequest(QueryMoreRevealGoodsReq request) {
		this.request = request;
	}

	@Override
	public String getApiName() {
		return "getMoreRevelGoods";
	}

	@Override
	public TreeMap<String, Object> buildParams(RequestParams requestParams)
			throws IllegalAccessException, NoSuchFieldException {
		// The cast is unchecked; getClass gives the runtime class, so for a subclass instance only
		// that subclass's own fields are read in the loop.
		Class<QueryMoreRevealGoodsReq> clazz = (Class<QueryMoreRevealGoodsReq>) request
				.getClass();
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
		// Both reflective exceptions are declared, leaving their handling to the caller.
		return requestParams.getParams();
	}

	@Override
	public Class<QueryMoreRevealGoodsResp> getResponseClass() {
		return QueryMoreRevealGoodsResp.class;
	}
}
