package com.obritor.propertydialog;

import com.fenberix.yykb.R;

/**
 * The window animation of the property dialog, from the app's resources.
 */
public final class StyleIds {
    public static final int BottomTopAnimStyle = R.style.BottomTopAnimStyle;
}
