package com.github.weldalio.extrecyclerview;

import android.content.Context;

/**
 * a(context, dp) gives dp in pixels.
 */
public final class d {
    public static int a(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
