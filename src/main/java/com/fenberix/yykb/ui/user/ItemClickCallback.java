/*
 * Receives the adapter position of a clicked list item.
 */
package com.fenberix.yykb.ui.user;

/**
 * 点击事件回调
 */
public interface ItemClickCallback {
    void onItemClick(int position);
}
