/*
 * Callback told which ProgressDialog2 had its close button clicked.
 */
package com.obritor.update.ui;

public interface CloseListener {
    void onCloseBtnClicked(ProgressDialog2 dialog);
}
