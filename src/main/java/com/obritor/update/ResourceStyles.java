/*
 * Exposes the app's update dialog style ID for the update package.
 */
package com.obritor.update;

import com.fenberix.yykb.R;

public final class ResourceStyles {
    public static final int UpdateDialog = R.style.UpdateDialog;
}
