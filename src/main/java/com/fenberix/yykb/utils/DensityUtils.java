/*
 * Converts between dp, px and sp with the display metrics of the context's resources, and reads
 * the screen width. The dp helpers all share one rounding formula.
 */
package com.fenberix.yykb.utils;

import android.content.Context;

/**
 * 尺寸换算
 */
public class DensityUtils {

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 3 dp at density 1.5 is 4.5,
        // giving 5 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dipToPx(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dip2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int px2sp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 屏幕坐标换成内容区坐标：纵坐标减去状态栏高度
     */
    public static void adjustLocation(Context context, int[] location) {
        // When the platform has no such dimension the id is 0 and the location is left as it was.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (id > 0) {
            location[1] -= context.getResources().getDimensionPixelSize(id);
        }
    }
}
