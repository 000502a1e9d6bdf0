/*
 * Exposes the app's string resource ydg_qq_no_installed to the sign-in code.
 */
package com.fenberix.thirdsdk;

import com.fenberix.yykb.R;

public final class ResStrings {
    public static final int ydg_qq_no_installed = R.string.ydg_qq_no_installed;
}
