package com.fenberix.yykb.ui.user.widget;

/**
 * Where the front view of a SwipeLayout stands.
 */
public enum SwipeStatus {
    Open, Close, Swiping
}
