/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.fenberix.yykb.ui.discovery;

class DiscoveryStub {
}
