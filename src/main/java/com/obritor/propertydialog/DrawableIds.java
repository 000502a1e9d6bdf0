package com.obritor.propertydialog;

import com.fenberix.yykb.R;

/**
 * Backgrounds of a property item, normal and selected, from the app's resources.
 */
public final class DrawableIds {
    public static final int shape_item_normal = R.drawable.shape_item_normal;
    public static final int shape_item_select = R.drawable.shape_item_select;
}
