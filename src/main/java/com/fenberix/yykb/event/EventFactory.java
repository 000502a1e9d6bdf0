/*
 * Builds an EventBase subclass from a banner or discovery record. Each create copies goods id,
 * url, type and name into an EventParams, then instantiate looks up the class that EventTypes
 * registers for that type, makes it with its no-argument constructor and copies the other three
 * fields onto it.
 */
package com.fenberix.yykb.event;

import com.fenberix.yykb.bean.direct.DirectBanner;
import com.fenberix.yykb.bean.discovery.DiscoveryActivity;
import com.fenberix.yykb.event.model.EventBase;

import java.util.Map;

/**
 * 事件创建工厂。
 */

class EventFactory {

    // 从点购平台生成
    static EventBase create(DirectBanner banner) {
        EventParams params = toParams(banner);
        return instantiate(params);
    }

    // 从平台发现生成
    static EventBase create(DiscoveryActivity activity) {
        EventParams params = toParams(activity);
        return instantiate(params);
    }

    // 根据参数实例化Event对象
    private static EventBase instantiate(EventParams params) {
        int type = params.type;
        Integer goodsId = params.goodsId;
        String url = params.url;
        String name = params.name;

        // Raw Class because the map is typed as Map<Class, Integer>.
        Class cls = findEventClass(type);    // 找到对应类型的Class
        EventBase event;
        try {
            // Any reflection failure here is printed and turned into an IllegalStateException for
            // the caller.
            event = (EventBase) cls.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            throw new IllegalStateException();
        }
        event.setGoodsId(goodsId);
        event.setUrl(url);
        event.setName(name);

        com.github.pridevik.Logger.verbose("EventFactory", "created : \n" + event.toString());
        return event;
    }

    // 从哈希表中查找传入type对应的Event的Class
    private static Class findEventClass(int type) {
        // Linear scan of the eleven entries; as the ids are distinct, at most one matches, e.g.
        // type 9 returns EventOpenDetail.
        for (Map.Entry<Class, Integer> entry : EventTypes.getTypeIds().entrySet()) {
            // The Integer value is unboxed, so this compares numbers rather than object identity.
            if (entry.getValue() == type) {
                return entry.getKey();
            }
        }
        // An unregistered type such as 0 ends here with a NullPointerException, which create does
        // not catch.
        throw new NullPointerException("未知的活动Id");
    }

    private static EventParams toParams(DirectBanner banner) {
        EventParams params = new EventParams();
        params.goodsId = banner.getGoodsId();
        params.url = banner.getRedirectUrl();
        // The banner's redirect type is what selects the event class.
        params.type = banner.getRedirectType();
        params.name = banner.getName();
        return params;
    }

    private static EventParams toParams(DiscoveryActivity activity) {
        EventParams params = new EventParams();
        params.goodsId = activity.getGoodsId();
        params.url = activity.getUrl();
        params.type = activity.getType();
        params.name = activity.getName();
        return params;
    }
}
