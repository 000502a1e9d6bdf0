/*
 * Event with no members of its own; type id 1, whose handler opens the score market at its trimmed
 * url.
 */
package com.fenberix.yykb.event.model;

public class EventOpenUrl extends EventBase {
}
