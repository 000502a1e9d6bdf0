/*
 * An empty final class with no fields or methods.
 */
package com.github.weldalio.bottomnav;

public final class Defaults {
}
