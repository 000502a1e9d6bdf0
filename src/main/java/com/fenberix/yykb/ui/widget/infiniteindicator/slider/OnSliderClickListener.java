/*
 * Receives the slider whose page was clicked, so its bundle can be read.
 */
package com.fenberix.yykb.ui.widget.infiniteindicator.slider;

public interface OnSliderClickListener {

    void onSliderClick(SliderView slider);
}
