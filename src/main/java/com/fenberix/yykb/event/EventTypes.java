/*
 * Registers each event class against the numeric jump type carried by incoming activities, with
 * ids 1 through 11. EventFactory scans this map to pick a class from a type, and EventBase reads
 * it to give each instance its type. A new event class needs an entry here and an EventHandler
 * overload; without the entry it cannot be constructed or created.
 */
package com.fenberix.yykb.event;

import com.fenberix.yykb.event.model.EventDismiss;
import com.fenberix.yykb.event.model.EventDisplay;
import com.fenberix.yykb.event.model.EventLinkAction;
import com.fenberix.yykb.event.model.EventNavigate;
import com.fenberix.yykb.event.model.EventOpenDetail;
import com.fenberix.yykb.event.model.EventOpenPage;
import com.fenberix.yykb.event.model.EventOpenUrl;
import com.fenberix.yykb.event.model.EventQueryBanner;
import com.fenberix.yykb.event.model.EventRefresh;
import com.fenberix.yykb.event.model.EventSync;
import com.fenberix.yykb.event.model.EventUpdate;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

final public class EventTypes {

    // 事件类到类型Id的哈希表，类型Id对应下发活动中的跳转类型
    private static final Map<Class, Integer> typeIds;
    static {
        Map<Class, Integer> types = new HashMap<>();
        types.put(EventOpenUrl.class, 1);
        types.put(EventLinkAction.class, 2);
        types.put(EventNavigate.class, 3);
        types.put(EventDisplay.class, 4);
        types.put(EventRefresh.class, 5);
        types.put(EventQueryBanner.class, 6);
        types.put(EventSync.class, 7);
        types.put(EventUpdate.class, 8);
        types.put(EventOpenDetail.class, 9);
        types.put(EventOpenPage.class, 10);
        types.put(EventDismiss.class, 11);

        // Wrapped as unmodifiable, so a caller of getTypeIds that tries to put or remove gets
        // UnsupportedOperationException.
        typeIds = Collections.unmodifiableMap(types);
    }

    public static Map<Class, Integer> getTypeIds() {
        return typeIds;
    }
}
