/*
 * Callback that delivers a single boolean outcome to whoever implements it.
 */
package com.fenberix.yykb.ui.user.activity;

public interface OnResultListener {

    void onResult(boolean result);
}
