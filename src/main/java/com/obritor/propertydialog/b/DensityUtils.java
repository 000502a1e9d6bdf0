package com.obritor.propertydialog.b;

import android.content.Context;

/**
 * dp to pixels for the property dialog's views.
 */
public final class DensityUtils {
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
