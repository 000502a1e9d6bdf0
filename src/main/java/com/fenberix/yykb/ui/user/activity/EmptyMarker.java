/*
 * Package-private class with no fields or methods.
 */
package com.fenberix.yykb.ui.user.activity;

class EmptyMarker {
}
