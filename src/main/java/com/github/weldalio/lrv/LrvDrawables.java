package com.github.weldalio.lrv;

import com.fenberix.yykb.R;

/**
 * Default picture of EmptyView's states, from the app's resources.
 */
public final class LrvDrawables {
    public static final int ydg_ic_empty = R.drawable.ydg_ic_empty;
}
