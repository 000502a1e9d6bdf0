/*
 * Holds one app-wide constant, a boxed DEBUG flag fixed to false.
 */
package com.fenberix.yykb;

/**
 * App常量
 */
public final class AppConstants {

    public static final Boolean DEBUG = false;
}
