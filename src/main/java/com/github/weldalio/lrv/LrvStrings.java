package com.github.weldalio.lrv;

import com.fenberix.yykb.R;

/**
 * Default texts of EmptyView's states, from the app's resources (strings_libs.xml).
 */
public final class LrvStrings {
    public static final int ydg_empty_view_default_loading = R.string.ydg_empty_view_default_loading;
    public static final int ydg_empty_view_default_no_data = R.string.ydg_empty_view_default_no_data;
    public static final int ydg_empty_view_default_network_error = R.string.ydg_empty_view_default_network_error;
}
