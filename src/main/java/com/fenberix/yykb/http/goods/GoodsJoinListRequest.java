/*
 * Fills the parameter map for the getGoodsJoinList call from a QueryGoodsJoinReq. buildParams
 * reflects over the request's declared fields, copies those marked with KvField into the supplied
 * RequestParams, then adds the request as a JSON string under "params" and returns
 * requestParams.getParams().
 */
package com.fenberix.yykb.http.goods;

import com.fenberix.yykb.bean.KvField;
import com.fenberix.yykb.bean.goods.QueryGoodsJoinReq;
import com.fenberix.yykb.http.Response.goods.QueryGoodsJoinResp;
import com.fenberix.yykb.http.a.base.ApiRequest;
import com.fenberix.yykb.http.core.RequestParams;
import com.fenberix.yykb.utils.AppConfig;

import java.lang.reflect.Field;
import java.util.TreeMap;

/**
 * 商品参与列表
 */
public class GoodsJoinListRequest implements ApiRequest<QueryGoodsJoinResp> {
	public QueryGoodsJoinReq request;

	public GoodsJoinListRequest(QueryGoodsJoinReq request) {
		this.request = request;
	}

	@Override
	public String getApiName() {
		return "getGoodsJoinList";
	}

	@Override
	public TreeMap<String, Object> buildParams(RequestParams requestParams)
			throws IllegalAccessException, NoSuchFieldException {
		Class<QueryGoodsJoinReq> clazz = (Class<QueryGoodsJoinReq>) request.getClass();
		Field[] fields = clazz.getDeclaredFields();
		for (Field field : fields) {
			field.setAccessible(true);
			Field f = clazz.getDeclaredField(field.getName());
			KvField kv = f.getAnnotation(KvField.class);
			if (kv != null) {
				// The raw field value is stored, null included; for example a field annotated with
				// key k holding 2 adds the entry k to 2.
				requestParams.put(kv.key(), field.get(request));
			}
		}
		requestParams.put("params", AppConfig.gson.toJson(request));
		// TreeMap keeps the keys in sorted String order.
		return requestParams.getParams();
	}

	@Override
	public Class<QueryGoodsJoinResp> getResponseClass() {
		return QueryGoodsJoinResp.class;
	}
}
