package com.fenberix.yykb.ui.widget.infiniteindicator.slider;

/**
 * How a slider's image fills its page: stretched to fit, or cropped around its center.
 */
public enum ImageScaleType2 {
    Fit,
    CenterCrop
}
