/*
 * Event with no members of its own; type id 7, whose handler opens the reveal screen.
 */
package com.fenberix.yykb.event.model;

public class EventSync extends EventBase {
}
