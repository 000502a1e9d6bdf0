package com.fenberix.yykb.ui;

/**
 * The paging helper of the goods tab. GoodsFragment only frees it with release() when its view
 * goes away, and holds nothing for it to free.
 */
public class PageHelper {

    public void release() {
    }
}
