/*
 * Callback that reports a row checkbox's new checked state after it toggles.
 */
package com.fenberix.yykb.ui.order;

public interface CheckChangeListener {
    void onItemChecked(boolean isChecked);
}
