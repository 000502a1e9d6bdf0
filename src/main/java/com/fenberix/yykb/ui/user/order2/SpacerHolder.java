/*
 * Row that starts collapsed and whose height can be changed at run time with setHeight.
 */
package com.fenberix.yykb.ui.user.order2;

import android.view.View;
import android.view.ViewGroup;

public class SpacerHolder extends CollapsibleHolder {
    private View view;

    public SpacerHolder(View itemView) {
        super(itemView);
        expanded = false;
        this.view = itemView;
    }

    /**
     * Edits the view's existing layout params, so the view must already have them, then sets them
     * again so a new layout is requested.
     */
    public void setHeight(int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }
}
