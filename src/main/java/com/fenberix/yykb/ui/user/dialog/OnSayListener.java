/*
 * Receives the non-empty message text from LeaveSayDialog when send is clicked.
 */
package com.fenberix.yykb.ui.user.dialog;

public interface OnSayListener {

    void onSay(String say);
}
