package com.github.weldalio.lrv;

import com.fenberix.yykb.R;

/**
 * The layout that EmptyView inflates, from the app's resources.
 */
public final class LrvLayouts {
    public static final int widget_empty_view_layout = R.layout.widget_empty_view_layout;
}
