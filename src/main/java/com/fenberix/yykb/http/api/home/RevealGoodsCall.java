/*
 * Builds the "getRevealGoods" call on ApiRequest directly. buildParams copies each
 * @KvField-annotated field of the held HomeQueryRevealGoodsReq into the shared RequestParams under
 * that annotation's key. It then adds the whole request as Gson JSON under "params" and returns
 * the built map.
 */
package com.fenberix.yykb.http.api.home;

import com.fenberix.yykb.bean.KvField;
import com.fenberix.yykb.bean.home.HomeQueryRevealGoodsReq;
import com.fenberix.yykb.http.Response.home.QueryRevelGoodsResp;
import com.fenberix.yykb.http.core.RequestParams;
import com.fenberix.yykb.http.a.base.ApiRequest;
import com.fenberix.yykb.utils.AppConfig;

import java.lang.reflect.Field;
import java.util.TreeMap;

/**
 * 购买商品揭晓
 */
public class RevealGoodsCall implements ApiRequest<QueryRevelGoodsResp> {
  public HomeQueryRevealGoodsReq request;
  public RevealGoodsCall(HomeQueryRevealGoodsReq req) {
    this.request=req;
  }

  @Override
  public String getApiName() {
    return "getRevealGoods";
  }

  @Override
  public TreeMap<String, Object> buildParams(RequestParams common) throws IllegalAccessException, NoSuchFieldException {
    // 遍历HomeQueryRevealGoodsReq类
    Class<?> reqClazz = this.request.getClass();
    // Only fields declared on the request's own runtime class are visited, so inherited fields are
    // skipped; fields without @KvField add nothing.
    Field[] requestFields = reqClazz.getDeclaredFields();
    for (Field field : requestFields) {
      field.setAccessible(true);
      String name = field.getName();
      Field f = reqClazz.getDeclaredField(name);
      // 找到字段@KvField对应的值
      KvField kf = f.getAnnotation(KvField.class);
      Object value;
      if (kf != null) {
        // A null request fails earlier, at getClass, before any field is read.
        value = field.get(request);
        common.put(kf.key(), value);
      }
    }
    // 原始JSON序列化并随参
    common.put("params", AppConfig.gson.toJson(request));
    return common.build();
  }

  @Override
  public Class<QueryRevelGoodsResp> getResponseClass() {
    return QueryRevelGoodsResp.class;
  }
}
