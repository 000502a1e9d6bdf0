/*
 * An empty interface; implementing it adds a type tag and no methods.
 */
package com.fenberix.yykb.utils;

public interface MarkerInterface {
}
