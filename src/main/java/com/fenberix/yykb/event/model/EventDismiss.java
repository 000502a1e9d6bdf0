/*
 * Event with no members of its own; type id 11, whose handler opens the recharge screen.
 */
package com.fenberix.yykb.event.model;

public class EventDismiss extends EventBase {
}
