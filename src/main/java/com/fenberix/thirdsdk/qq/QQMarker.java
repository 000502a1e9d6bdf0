/*
 * Declares an empty package-private class with no members.
 */
package com.fenberix.thirdsdk.qq;

class QQMarker {
}
