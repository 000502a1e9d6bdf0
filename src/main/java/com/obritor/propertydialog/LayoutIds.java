package com.obritor.propertydialog;

import com.fenberix.yykb.R;

/**
 * Layouts of the property dialog and its number box, from the app's resources.
 */
public final class LayoutIds {
    public static final int view_number_box = R.layout.view_number_box;
    public static final int dialog_prpt = R.layout.dialog_prpt;
}
