package com.bigkoo.convenientbanner.b;

/**
 * Creates the holder (a b) that builds and binds one banner page.
 */
public interface a_2 {
    Object a();
}
