/*
 * Decides whether a layout with a main child and a fallback child can be pulled, so an empty-state
 * screen can host pull-to-refresh. Both directions follow the same rule: the first child decides
 * while it is visible, and the second child decides only when the first is hidden.
 */
package com.fenberix.yykb.ui.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**定制Empty布局,都是第一个作为主要显示
 */

public class PullableEmptyLayout extends RelativeLayout implements PullableView {
    public PullableEmptyLayout(Context context) {
        super(context);
    }

    public PullableEmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean canPullDown() {
        boolean retVal = false;
        View view1 = getChildAt( 0);
        // 如果第一个view可见，则查看第一个view
        if (view1.getVisibility() == View.VISIBLE) {
            // A visible first child allows the pull only if it is itself a PullableView that
            // allows it.
            retVal = view1 instanceof PullableView && ((PullableView) view1).canPullDown();
        } else {
            // 否则查看第二个view
            View view2 = getChildAt( 1);
            if (view2.getVisibility() == View.VISIBLE) {
                // A visible second child that is not a PullableView always allows the pull, and
                // the pull is also allowed when neither child is visible; a hidden first child
                // requires a second child to exist.
                retVal = view2 instanceof PullableView ? ((PullableView) view2).canPullDown() : true;
            } else {
                retVal = true;
            }
        }
        return retVal;
    }

    @Override
    public boolean canPullUp() {
        boolean retVal = false;
        View view1 = getChildAt( 0);
        // 如果第一个view可见，则查看第一个view
        if (view1.getVisibility() == View.VISIBLE) {
            // The same rule as canPullDown, asked for the upward direction.
            retVal = view1 instanceof PullableView && ((PullableView) view1).canPullUp();
        } else {
            // 否则查看第二个view
            View view2 = getChildAt( 1);
            if (view2.getVisibility() == View.VISIBLE) {
                retVal = view2 instanceof PullableView ? ((PullableView) view2).canPullUp() : true;
            } else {
                retVal = true;
            }
        }
        return retVal;
    }
}
