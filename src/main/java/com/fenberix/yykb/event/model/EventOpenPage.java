/*
 * Event with no members of its own; type id 10, whose handler opens the crowd detail with goods
 * id, name and url.
 */
package com.fenberix.yykb.event.model;

public class EventOpenPage extends EventBase {
}
