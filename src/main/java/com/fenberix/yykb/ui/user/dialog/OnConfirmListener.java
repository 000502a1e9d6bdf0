/*
 * Callback invoked with no arguments when the order detail dialog's confirm view is clicked.
 */
package com.fenberix.yykb.ui.user.dialog;

public interface OnConfirmListener {

    void onConfirm();
}
