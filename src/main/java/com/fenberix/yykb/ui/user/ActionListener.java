/*
 * Callback run when a button in a prompt dialog is clicked.
 */
package com.fenberix.yykb.ui.user;

/**
 * 提示框按钮点击的回调
 */
public interface ActionListener {
    void onAction();
}
