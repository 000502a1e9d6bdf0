/*
 * Event with no members of its own; type id 8, whose handler opens the crowd screen.
 */
package com.fenberix.yykb.event.model;

public class EventUpdate extends EventBase {
}
