package com.fenberix.yykb.ui.user.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

/**
 * A determinate progress bar that draws itself: one paint plus the colours, stroke widths and
 * text sizes a subclass draws with.
 */
public class ProgressBarBase extends ProgressBar {

    protected Paint paint = new Paint();
    protected int reachedColor = 0xFF2FD6A2;
    protected int unreachedColor = 0xFFE8E8E8;
    protected int reachedStrokeWidth = dpToPx(4);
    protected int unreachedStrokeWidth = dpToPx(4);
    protected int textSize = dpToPx(18);
    protected int textColor = 0xFF333333;
    protected int subtitleColor = 0xFF999999;
    protected int subtitleTextSize = dpToPx(11);

    public ProgressBarBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(false);
    }

    protected int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }
}
