/*
 * Turns banner and discovery activity records into typed events and runs the handler that fits
 * each one. Both post methods build the event through EventFactory, then dispatch finds by
 * reflection the EventHandler overload of onEventMainThread whose parameter is the event's exact
 * class and calls it. The single instance keeps the Context from its first getInstance call, and
 * every handler starts its screen with that context.
 */
package com.fenberix.yykb.event;

import android.content.Context;

import com.fenberix.yykb.bean.direct.DirectBanner;
import com.fenberix.yykb.bean.discovery.DiscoveryActivity;
import com.fenberix.yykb.event.model.EventBase;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class EventBus2 {

    private static EventBus2 instance;
    private EventHandler handler = new EventHandler(this);
    Context context;

    /**
     * Once the instance exists, the context passed to later calls is ignored.
     */
    public static EventBus2 getInstance(Context context) {
        if (instance == null) {
            instance = new EventBus2(context);
        }
        return instance;
    }

    private EventBus2(Context context) {
        this.context = context;
    }

    /**
     * 解析从点购平台发过来的活动
     */
    public void post(final DirectBanner banner) {
        EventBase event = EventFactory.create(banner);
        dispatch(event);
    }

    /**
     * 解析从平台发现发过来的活动
     */
    public void post(final DiscoveryActivity activity) {
        EventBase event = EventFactory.create(activity);
        dispatch(event);
    }

    // 通过反射转发给EventHandler中对应参数类型的onEventMainThread
    private void dispatch(EventBase event) {
        Method method;
        try {
            // getDeclaredMethod needs an exact parameter match, so an event class without its own
            // overload is not found and only gets logged.
            method = handler.getClass().getDeclaredMethod("onEventMainThread", event.getClass());
            method.invoke(handler, event);
        } catch (NoSuchMethodException e) {
            com.github.pridevik.Logger.info(e.getMessage());
            com.github.pridevik.Logger.info("找不到处理对应Event的方法 onEventMainThread(" + event.getClass().getSimpleName() + ")");
        } catch (InvocationTargetException e) {
            // An exception thrown inside a handler arrives wrapped; its cause's stack trace is
            // logged and nothing is rethrown.
            com.github.pridevik.Logger.info(android.util.Log.getStackTraceString(e.getCause()));
        } catch (IllegalAccessException e) {
            com.github.pridevik.Logger.info(e.getMessage());
        }
    }
}
