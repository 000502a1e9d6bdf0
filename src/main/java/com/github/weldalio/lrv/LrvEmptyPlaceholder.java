/*
 * Declares an empty final class with no members.
 */
package com.github.weldalio.lrv;

public final class LrvEmptyPlaceholder {
}
