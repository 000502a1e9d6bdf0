/*
 * Event with no members of its own; type id 9, whose handler opens the direct detail screen for
 * its goods id.
 */
package com.fenberix.yykb.event.model;

public class EventOpenDetail extends EventBase {
}
