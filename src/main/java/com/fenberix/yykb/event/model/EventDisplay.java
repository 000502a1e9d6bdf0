/*
 * Event with no members of its own; type id 4, whose handler opens an article with goods id, name,
 * url and type.
 */
package com.fenberix.yykb.event.model;

public class EventDisplay extends EventBase {
}
