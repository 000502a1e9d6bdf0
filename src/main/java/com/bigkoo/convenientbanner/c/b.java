package com.bigkoo.convenientbanner.c;

/**
 * Told the data position of a tapped banner page.
 */
public interface b {
    void a(int position);
}
