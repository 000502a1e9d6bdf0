/*
 * Declares the empty package-private class EventStub.
 */
package com.fenberix.yykb.event;

/**
 * Declares no fields, methods or constructors.
 */
class EventStub {
}
