package com.fenberix.yykb.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Tells its listener when the soft keyboard opens (onFirstChoice) or closes (onSecondChoice),
 * seen as the layout losing or getting back more than a quarter of its height.
 */
public class SoftKeyboardLinearLayout extends LinearLayout {

    private SortOrderListener keyboardListener;

    public SoftKeyboardLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setKeyboardListener(SortOrderListener listener) {
        this.keyboardListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (keyboardListener == null || oldh == 0) {
            return;
        }
        if (oldh - h > oldh / 4) {
            keyboardListener.onFirstChoice();
        } else if (h - oldh > h / 4) {
            keyboardListener.onSecondChoice();
        }
    }
}
