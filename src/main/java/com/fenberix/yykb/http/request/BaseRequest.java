/*
 * Holds the request bean of type R that each subclass passes in and turns it into a key-sorted
 * parameter map. Subclasses add only the API name and the response class T.
 */
package com.fenberix.yykb.http.request;

import com.fenberix.yykb.bean.KvField;
import com.fenberix.yykb.http.a.base.ApiRequest;
import com.fenberix.yykb.http.core.RequestParams;
import com.fenberix.yykb.utils.AppConfig;

import java.lang.reflect.Field;
import java.util.TreeMap;

public abstract class BaseRequest<R, T> implements ApiRequest<T> {
    protected final R request;

    public BaseRequest(R request) {
        this.request = request;
    }

    // Puts every @KvField-annotated field as its own param, then the whole request as JSON under "params".
    @Override
    public TreeMap<String, Object> buildParams(RequestParams p) throws IllegalAccessException, NoSuchFieldException {
        Class<?> clazz = request.getClass();
        // Only fields declared on the bean's own runtime class are scanned, not inherited ones;
        // setAccessible lets private fields be read by field.get below.
        for (Field field : clazz.getDeclaredFields()) {
            field.setAccessible(true);
            Field declaredField = clazz.getDeclaredField(field.getName());
            KvField kvField = declaredField.getAnnotation(KvField.class);
            if (kvField != null) {
                p.put(kvField.key(), field.get(request));
            }
        }
        // Annotated values are sent twice, under their own keys and again inside this Gson JSON of
        // the whole bean; build returns a TreeMap, so keys come out sorted.
        p.put("params", AppConfig.gson.toJson(request));
        return p.build();
    }
}
