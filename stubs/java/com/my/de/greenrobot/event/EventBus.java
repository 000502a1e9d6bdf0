package com.my.de.greenrobot.event;

/**
 * Stand-in: greenrobot EventBus under the package that the pay SDK relocated it to; the served
 * library (2.2.1, which still finds subscriber methods by name) does the work.
 */
public class EventBus extends de.greenrobot.event.EventBus {

    private static final EventBus defaultInstance = new EventBus();

    public static EventBus getDefault() {
        return defaultInstance;
    }
}
