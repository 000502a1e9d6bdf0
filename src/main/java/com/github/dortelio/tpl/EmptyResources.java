/*
 * A public final class with no members of any kind.
 */
package com.github.dortelio.tpl;

public final class EmptyResources {
}
