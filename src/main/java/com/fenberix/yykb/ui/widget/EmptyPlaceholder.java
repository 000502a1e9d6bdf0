/*
 * Declares a package-private class with no fields or methods.
 */
package com.fenberix.yykb.ui.widget;

class EmptyPlaceholder {
}
