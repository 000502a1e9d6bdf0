package com.fenberix.yykb.event;

/**
 * Empty package-private class declaring no fields, methods or constructors.
 */
class EventMarker {
}
