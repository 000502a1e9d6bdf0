/*
 * Event with no members of its own; type id 2, whose handler opens the festival market at its url.
 */
package com.fenberix.yykb.event.model;

public class EventLinkAction extends EventBase {
}
