/*
 * Builds an EmptyView in steps. The view is created in the constructor, the no-data text and
 * drawable are set through chained calls, and build applies a state and returns the view.
 */
package com.github.weldalio.lrv;

import android.content.Context;

public class EmptyViewBuilder {


    private Context context;
    private EmptyView emptyView;

    public EmptyViewBuilder(Context context){
        this.context = context;
        emptyView = new EmptyView(context);
    }

    public EmptyViewBuilder noDataText(int textResId){
        emptyView.setNoDataTextResId(textResId);
        return this;
    }

    public EmptyViewBuilder noDataDrawable(int drawableResId){
        emptyView.setNoDataDrawableResId(drawableResId);
        return this;
    }


    /**
     * Returns the same instance on every call, so calling build twice hands out one view with the
     * later state. Since the ids are set before the state, build(2) shows the chosen no-data text
     * and drawable.
     */
    public EmptyView build(int emptyState){
        emptyView.setState(emptyState);
        return emptyView;
    }
}
