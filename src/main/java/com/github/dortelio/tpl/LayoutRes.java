/*
 * Exposes the app's web view layout id as a constant of this package.
 */
package com.github.dortelio.tpl;

import com.fenberix.yykb.R;

public final class LayoutRes {
    public static final int tpl_web_view = R.layout.tpl_web_view;
}
