/*
 * Exposes the app's two update dialog layout IDs as constants for the update package.
 */
package com.obritor.update;

import com.fenberix.yykb.R;

public final class ResourceLayouts {
    public static final int dialog_closepg = R.layout.dialog_closepg;
    public static final int dialog_update2 = R.layout.dialog_update2;
}
