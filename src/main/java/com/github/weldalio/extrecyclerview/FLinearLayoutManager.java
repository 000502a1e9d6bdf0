package com.github.weldalio.extrecyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * A LinearLayoutManager for a list that wraps its rows; the support library's own measuring does
 * that since 23.2.
 */
public class FLinearLayoutManager extends LinearLayoutManager {
    public FLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
