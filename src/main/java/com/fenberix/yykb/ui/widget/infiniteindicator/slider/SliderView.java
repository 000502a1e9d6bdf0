package com.fenberix.yykb.ui.widget.infiniteindicator.slider;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

/**
 * One page of a banner. Its bundle carries whatever the page stands for, for the click listener.
 */
public abstract class SliderView {

    protected final Context context;
    private final Bundle bundle = new Bundle();
    protected ImageScaleType2 scaleType = ImageScaleType2.Fit;
    protected OnSliderClickListener listener;

    protected SliderView(Context context) {
        this.context = context;
    }

    public SliderView setScaleType(ImageScaleType2 scaleType) {
        this.scaleType = scaleType;
        return this;
    }

    public SliderView setOnSliderClickListener(OnSliderClickListener listener) {
        this.listener = listener;
        return this;
    }

    public Bundle getBundle() {
        return bundle;
    }

    /**
     * The view shown as this page.
     */
    public abstract View getView();
}
