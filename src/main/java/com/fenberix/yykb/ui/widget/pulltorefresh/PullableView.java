package com.fenberix.yykb.ui.widget.pulltorefresh;

/**
 * Implemented by scrollable children; canPullUp() is the bottom check paired with canPullDown().
 */
public interface PullableView {
    // 判断是否到达了子View的顶部
    // 如果到达顶部的话，则可以进行下拉操作，否则的话表示正在浏览子View的内容
    public boolean canPullDown();

    // 判断是否到达了子View的底部
    // 如果到达底部的话，则可以进行上拉操作
    public boolean canPullUp();
}
