package com.github.weldalio.bottomnav;

import com.fenberix.yykb.R;

/**
 * The layout of one BottomNavigation item, from the app's resources.
 */
public final class LayoutRes {
    public static final int fbn_item_layout = R.layout.fbn_item_layout;
}
