/*
 * Inflates widget_empty_view_layout into itself and drives its one TextView from a numeric state.
 * Each constructor calls init, which finds the TextView and applies state 0, so the text starts
 * hidden. The resource id fields supply the text and drawable for each state. setState ignores a
 * repeated state, so the setters take effect only when the view next moves to a different state.
 * EmptyViewBuilder works with this by setting the ids first and the state last.
 */
package com.github.weldalio.lrv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class EmptyView extends RelativeLayout {

    /**
     * Found once in init; setState assumes it is not null.
     */
    private TextView textView;

    public EmptyView(Context context) {
        super(context);
        init();
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Field initializers run before any constructor body, so init sees -1 here and the defaults
     * below. Starting at -1 makes the first setState(0) differ from the current state and actually
     * apply.
     */
    private int currentState = -1;
    private int loadingTextResId = LrvStrings.ydg_empty_view_default_loading;
    private int loadingDrawableResId = LrvDrawables.ydg_ic_empty;

    private int noDataTextResId = LrvStrings.ydg_empty_view_default_no_data;
    private int noDataDrawableResId = LrvDrawables.ydg_ic_empty;

    private int networkErrorTextResId = LrvStrings.ydg_empty_view_default_network_error;
    private int networkErrorDrawableResId = LrvDrawables.ydg_ic_empty;

    private void init() {
        inflate(getContext(), LrvLayouts.widget_empty_view_layout, this);

        textView = (TextView) findViewById(LrvIds.ydg_empty_view_tv);
        // 0 matches no case, so the default branch hides the text and currentState becomes 0.
        setState(0);
    }

    /**
     * 1: loading, 2: no data, 3: network error, anything else hides the text.
     */
    public void setState(int state) {

        // Repeating the current state does nothing. For example, while in state 2,
        // setNoDataTextResId shows nothing new until the view moves to another state and back to
        // 2.
        if (state != currentState) {
            currentState = state;
            switch (state) {
                case 1:
                    textView.setText(LrvStrings.ydg_empty_view_default_loading);

                    textView.setText(loadingTextResId);
                    // The drawable goes above the text at its intrinsic size, and the other three
                    // drawable positions are cleared.
                    textView.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(loadingDrawableResId), null, null);
                    textView.setVisibility(View.VISIBLE);

                    break;
                case 2:

                    textView.setText(noDataTextResId);
                    textView.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(noDataDrawableResId), null, null);
                    textView.setVisibility(View.VISIBLE);
                    break;
                case 3:

                    textView.setText(networkErrorTextResId);
                    textView.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(networkErrorDrawableResId), null, null);
                    textView.setVisibility(View.VISIBLE);
                    break;
                default:
                    // INVISIBLE keeps the text's space in the layout, unlike GONE.
                    textView.setVisibility(View.INVISIBLE);
                    break;
            }
        }
    }

    /**
     * The callers set the state under these names too; each is setState.
     */
    public void setStatus(int state) {
        setState(state);
    }

    public void setViewStatus(int state) {
        setState(state);
    }

    public void setEmptyType(int state) {
        setState(state);
    }

    public void setEmptyState(int state) {
        setState(state);
    }

    /**
     * Only stored; it is read the next time setState switches into the loading state.
     */
    public void setLoadingTextResId(int loadingTextResId) {
        this.loadingTextResId = loadingTextResId;
    }

    public void setLoadingDrawableResId(int loadingDrawableResId) {
        this.loadingDrawableResId = loadingDrawableResId;
    }

    public void setNoDataTextResId(int noDataTextResId) {
        this.noDataTextResId = noDataTextResId;
    }

    public void setNoDataDrawableResId(int noDataDrawableResId) {
        this.noDataDrawableResId = noDataDrawableResId;
    }

    public void setNetworkErrorTextResId(int networkErrorTextResId) {
        this.networkErrorTextResId = networkErrorTextResId;
    }

    public void setNetworkErrorDrawableResId(int networkErrorDrawableResId) {
        this.networkErrorDrawableResId = networkErrorDrawableResId;
    }
}
