/*
 * Public final class with no members, holding no state or behaviour.
 */
package com.obritor.update;

public final class Holder {
}
