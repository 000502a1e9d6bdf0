package com.github.weldalio.swipe;

/**
 * How a SwipeLayout shows its drag view: PullOut moves it out beside the content.
 */
public enum q {
    PullOut
}
