/*
 * Event with no members of its own; type id 5, whose handler opens the one goods list.
 */
package com.fenberix.yykb.event.model;

public class EventRefresh extends EventBase {
}
