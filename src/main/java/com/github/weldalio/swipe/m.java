package com.github.weldalio.swipe;

/**
 * The edge of a SwipeLayout that a drag view comes out of.
 */
public enum m {
    Right
}
