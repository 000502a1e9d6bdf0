package com.fenberix.yykb.ui.widget;

/**
 * The banner helper of the goods tab. GoodsFragment only frees it with release() when its view
 * goes away, and holds nothing for it to free.
 */
public class BannerHelper {

    public void release() {
    }
}
