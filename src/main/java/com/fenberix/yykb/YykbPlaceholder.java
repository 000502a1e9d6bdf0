/*
 * Declares an empty final class with no fields or methods.
 */
package com.fenberix.yykb;

public final class YykbPlaceholder {

}
