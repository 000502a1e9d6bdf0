/*
 * Callback that RevealAdapter fires when a shelf row's remain time reaches zero.
 */
package com.fenberix.yykb.ui.adapter;

public interface OnCountDownFinishListener {

    void onFinish();
}
