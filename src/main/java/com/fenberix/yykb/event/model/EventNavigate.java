/*
 * Event with no members of its own; type id 3, whose handler opens a web page with its url and
 * name.
 */
package com.fenberix.yykb.event.model;

public class EventNavigate extends EventBase {
}
