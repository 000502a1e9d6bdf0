/*
 * Declares an empty final class with no members.
 */
package com.github.weldalio.library.address;

public final class AddressEmptyResources {
}
